/*
 * When the password field gains focus, moves its cursor to the end of the text; losing focus
 * leaves the selection as it is.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class ResetPasswordFocusListener implements View.OnFocusChangeListener {
    final ResetActivity activity;
    ResetPasswordFocusListener(ResetActivity resetActivity){
        activity = resetActivity;
    }

	@Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
        }
    }
}
