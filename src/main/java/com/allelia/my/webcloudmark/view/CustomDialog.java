/*
 * A two-button confirm dialog assembled by its Builder. The setters store the title, message,
 * button words and listeners; create() makes the dialog, fill() inflates dialog_custom and writes
 * the texts, and create() then attaches click handlers to both buttons. The subclass
 * CustomDialogOnlyYes reuses fill() and the package-visible listener fields with handlers of its
 * own. All setters must run before create(), because fill() reads the fields only once.
 */
package com.allelia.my.webcloudmark.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.allelia.my.webcloudmark.R;

/**
 * Description: [确认对话框，标题、内容、确定和取消两个按钮]
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // The layout brings its own title, so the window shows none. Only the buttons close it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    /**
     * Every setter returns the builder, so calls can be chained. A field left unset reaches
     * setText as null, which gives the view empty text.
     */
    public static class Builder {
        /**
         * Used to create the dialog and the inflater, and read by the subclass builder's create().
         */
        final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * Package-visible so the button handlers and the subclass builder can read them. The
         * subclass hides the negative button when negativeListener is null.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Both buttons forward their clicks to the listeners given above; they do not dismiss the
         * dialog themselves.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // fill() has already set the content view, so the buttons can be found on the returned
            // layout.
            View layout = fill(dialog);
            layout.findViewById(R.id.dialog_positive).setOnClickListener(new DialogPositiveListener(this, dialog));
            layout.findViewById(R.id.dialog_negative).setOnClickListener(new DialogNegativeListener(this, dialog));
            return dialog;
        }

        /**
         * Inflates the layout into the dialog with the title, the message and the two button
         * words, and returns it for the buttons to be wired.
         */
        final View fill(Dialog dialog) {
            // Inflated with no parent, because setContentView attaches it afterwards. Layout
            // parameters on the root of dialog_custom therefore get no parent to apply to.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            ((Button) layout.findViewById(R.id.dialog_positive)).setText(positiveText);
            ((Button) layout.findViewById(R.id.dialog_negative)).setText(negativeText);
            // The texts now show, but the buttons have no click handlers until create() attaches
            // them.
            dialog.setContentView(layout);
            return layout;
        }
    }
}
