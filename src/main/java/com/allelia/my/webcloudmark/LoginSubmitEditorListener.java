/*
 * On the keyboard's Done action, checks the login input and starts a login. It first requires a
 * stored server address, points the shared Retrofit client at it and rebuilds it, then requires a
 * non-empty trimmed account and password before calling doLogin.
 */
package com.allelia.my.webcloudmark;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.allelia.my.webcloudmark.utils.StringUtil;

class LoginSubmitEditorListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;
    LoginSubmitEditorListener(LoginActivity loginActivity){
        activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int action, KeyEvent event) {
        if(action==EditorInfo.IME_ACTION_DONE){
            String serverUrl =(String) SharedPrefUtil.getSharedPreference(activity,"userInfo","weburl","");
            // weburl defaults to the empty string, so an unset address stops here before any
            // client setup.
            if(serverUrl.equals("")){
                Toast.makeText(activity,"请先设置服务网址",Toast.LENGTH_SHORT).show();
                return true;
            }
            // The client is rebuilt before the field checks, so a rejected attempt still leaves it
            // pointed at the stored address.
            RetrofitClient.serverUrl = serverUrl;
            RetrofitClient.getInstance().rebuild();
            if(StringUtil.isEmpty(activity.accountEdit.getText().toString().trim())){
                Toast.makeText(activity,"用户名不能为空",Toast.LENGTH_SHORT).show();
                return true;
            }else if(StringUtil.isEmpty(activity.passwordEdit.getText().toString().trim())){
                Toast.makeText(activity,"密码不能为空",Toast.LENGTH_SHORT).show();
                return true;
            }else{
                activity.doLogin();
            }
            // Done is consumed in every branch, including failed checks, so the keyboard takes no
            // further action on it.
            return true;
        }else{
            return false;
        }
    }
}
