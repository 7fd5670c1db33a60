/*
 * Switches whether the login password is masked: checked applies the password input type,
 * unchecked the visible-password type.
 */
package com.allelia.my.webcloudmark;

import android.text.InputType;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;
    PasswordVisibilityListener(LoginActivity loginActivity){
        activity = loginActivity;
    }

	@Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Setting the input type does not keep the cursor position, so the cursor is moved back to
        // the end of the text.
        activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());

    }





}
