/*
 * On the keyboard's Done action, copies the trimmed username, password and repeated password into
 * ResetActivity's fields. It calls submitReset only when the username and password are non-empty
 * and the two passwords match.
 */
package com.allelia.my.webcloudmark;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class ResetSubmitEditorListener implements TextView.OnEditorActionListener {
    final ResetActivity activity;
    ResetSubmitEditorListener(ResetActivity resetActivity){
        activity = resetActivity;
    }

	@Override
    public boolean onEditorAction(TextView view, int action, KeyEvent event) {
        if (action == EditorInfo.IME_ACTION_DONE) {
            activity.username = activity.accountEdit.getText().toString().trim();
            activity.password = activity.passwordEdit.getText().toString().trim();
            // newPassword holds the repeat field's text and is compared with password below.
            activity.newPassword = activity.repeatPasswordEdit.getText().toString().trim();
            // This message shows when the username or the password is empty.
            if (activity.username.equals("") || activity.password.equals("")){
                Toast.makeText(activity, "用户名和密码不能为空", Toast.LENGTH_LONG).show();
            }else if (!activity.newPassword.equals(activity.password)){
                Toast.makeText(activity, "密码不一致", Toast.LENGTH_LONG).show();
            }else{
                activity.submitReset();
            }
            // Done is consumed whether or not the checks pass.
            return true;
        }
        return false;
    }
}
