/*
 * Focus listener for the login screen, which always acts on pagerEdit, whichever view v has gained
 * focus.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class LoginFocusSelectListener implements View.OnFocusChangeListener {
    final LoginActivity activity;
    LoginFocusSelectListener(LoginActivity loginActivity){
        activity = loginActivity;
    }


	@Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            // 得到焦点的时候，光标移动到最右边
            activity.pagerEdit.setSelection(activity.pagerEdit.getText().length());
        }
    }
}
