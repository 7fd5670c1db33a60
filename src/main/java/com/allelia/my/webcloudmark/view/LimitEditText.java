/*
 * Restricts an EditText to Chinese characters in the Unicode range U+4E00 to U+9FA5 by wrapping
 * the input connection the keyboard talks to. onCreateInputConnection hands the keyboard a
 * ChineseInputConnection around the default connection. Its commitText passes on only text lying
 * wholly in that range and shows a toast otherwise. Its finishComposingText runs leftover composed
 * text through the same check and deletes it when the check fails.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.Toast;

public class LimitEditText extends EditText {


   /**
    * Kept from the constructor so the inner connection can show its toast.
    */
   public Context context;

    public LimitEditText(Context context) {
        super(context);
        this.context=context;
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Each keyboard connection goes through the wrapper, so committed text passes the check;
        // false means the wrapped target cannot be swapped later via setTarget.
        return new ChineseInputConnection(connection, false);

    }

     class ChineseInputConnection extends InputConnectionWrapper implements InputConnection {

        public ChineseInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }


        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
           boolean isOk=false;
            // The whole string must match, so mixed input such as "中a" is refused in full, and an
            // empty string fails too because + needs at least one character.
            if (!text.toString().matches("[\u4E00-\u9FA5]+")){
                Toast.makeText(context, "只能输入中文", Toast.LENGTH_SHORT).show();

            }else {
                // Only accepted text reaches the real connection, so the method returns true only
                // for a commit that passed.
                isOk = super.commitText(text, newCursorPosition);
            }

            return isOk;
        }


        /**
         * Composed text that is left in place goes through the same check as committed text, and
         * is removed when it fails.
         */
        @Override
        public boolean finishComposingText() {
            // Resolves to the outer EditText's getText, since the wrapper has no such method, so
            // this is the field's own Editable.
            Editable text = getText();
            int start = BaseInputConnection.getComposingSpanStart(text);
            int end = BaseInputConnection.getComposingSpanEnd(text);
            // start < end skips the case of no composing span, where both ends are -1. On success
            // commitText replaces the composing region with the same text; on failure the region
            // is deleted.
            if (start < end && !commitText(text.subSequence(start, end).toString(), 1)) {
                text.delete(start, end);
            }
            // Runs in both cases so the keyboard's composing state is closed whether or not the
            // text was kept.
            return super.finishComposingText();
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {

       return     super.setSelection(start, end);
        }
    }

}
