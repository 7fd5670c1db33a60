/*
 * Routes a login reply by its msg and flag. A "changepwd" message with flag "0" opens the password
 * reset screen for a result. Flag "1" saves the teacher id and lsh under "userInfo" and opens the
 * selection screen. Any other flag "0" reply shows its message. A null reply or an empty message
 * does nothing, and failures become a toast built by ExceptionHandle.
 */
package com.allelia.my.webcloudmark;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.LoginBean;
import com.allelia.my.webcloudmark.utils.ExceptionHandle;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import retrofit2.Call;

/**
 * 登录API回调
 */
class LoginCallback extends ApiCallback<LoginBean> {
    final LoginActivity loginActivity;

    LoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onFailure(Call<LoginBean> call, Throwable t) {
        Toast.makeText(loginActivity, ExceptionHandle.handle(t).message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<LoginBean> call, LoginBean response) {
        if (response != null) {
            // The message and the lsh both stay on the activity for the later branches.
            loginActivity.pendingMsg = response.getMsg();
            loginActivity.pendingLsh = response.getLsh();
            String flag = response.getFlag();

            if (!TextUtils.isEmpty(loginActivity.pendingMsg)) {
                // The changepwd test comes first, so a flag "0" reply reaches the toast branch
                // only when its message is something else.
                if (loginActivity.pendingMsg.equals("changepwd") && flag.equals("0")) {
                    Intent intent = new Intent(loginActivity, ResetActivity.class);
                    intent.putExtra("projectid", loginActivity.pendingProjectId);
                    intent.putExtra("nodeurl", loginActivity.pendingNodeUrl);
                    // The reset screen gets the project id and node url kept on the activity, and
                    // it is started for a result so LoginActivity hears back when it closes.
                    loginActivity.startActivityForResult(intent, 110);
                } else if (flag.equals("1")) {
                    Intent intent = new Intent(loginActivity, SelectActivity.class);
                    SharedPrefUtil.putSharedPreference(
                            loginActivity, "userInfo", "teacherid", loginActivity.teacherId);
                    // The lsh value is stored under the key "lsd".
                    SharedPrefUtil.putSharedPreference(
                            loginActivity, "userInfo", "lsd", loginActivity.pendingLsh);
                    intent.putExtra("teacherid", loginActivity.teacherId);
                    loginActivity.startActivity(intent);
                } else if (flag.equals("0")) {
                    Toast.makeText(loginActivity, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
