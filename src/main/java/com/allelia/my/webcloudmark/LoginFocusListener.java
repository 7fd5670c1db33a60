/*
 * Keeps the password box cursor at the end of its text whenever the box gains focus; losing focus
 * changes nothing.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

/**
 * 登录页密码框焦点变化监听器
 */
class LoginFocusListener implements View.OnFocusChangeListener {
    final LoginActivity loginActivity;

    LoginFocusListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            //获取焦点，点击输入框后直接将光标移动到最后一个字符
            loginActivity.passwordEdit.setSelection(loginActivity.passwordEdit.getText().length());
        }
    }
}
