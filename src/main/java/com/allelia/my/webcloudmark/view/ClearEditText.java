/*
 * Puts a tap-to-clear icon in the right compound drawable slot and watches touch releases that
 * land on it.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear mark at its right end; tapping the mark empties the field.
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With intrinsic bounds, the icon's own width sets the extra right padding that
        // onTouchEvent tests.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_close_clear_cancel, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mark lies between the total right padding, which includes it, and the plain one.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
        }
        // With width 300, total right padding 60 and plain right padding 10, a release at x from
        // 240 to 290 clears the field. Every event is still passed on for normal handling.
        return super.onTouchEvent(event);
    }
}
