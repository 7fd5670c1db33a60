/*
 * Reuses the texts stored by CustomDialog.Builder and its fill() method, and overrides only
 * create() so that each button gets the OnlyYes handlers.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.view.View;

import com.allelia.my.webcloudmark.R;

/**
 * Description: [提示对话框，只有确定按钮；设置了取消按钮时才显示取消按钮]
 */
public class CustomDialogOnlyYes extends CustomDialog {

    public CustomDialogOnlyYes(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CustomDialogOnlyYes create() {
            CustomDialogOnlyYes dialog = new CustomDialogOnlyYes(context);
            View layout = fill(dialog);
            layout.findViewById(R.id.dialog_positive).setOnClickListener(new OnlyYesPositiveListener(this, dialog));
            View negative = layout.findViewById(R.id.dialog_negative);
            if (negativeListener == null) {
                // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
                negative.setVisibility(View.GONE);
            } else {
                negative.setOnClickListener(new OnlyYesNegativeListener(this, dialog));
            }
            return dialog;
        }
    }
}
