/*
 * Handles the reply to the quit-marking request. Only flag "1" together with the message "操作成功"
 * records isMarkExits as true under "userInfo" and logs it; other replies and failures change
 * nothing.
 */
package com.allelia.my.webcloudmark;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.QuitSystemBean;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

/**
 * 退出评卷API回调
 */
class QuitCallback extends ApiCallback<QuitSystemBean> {
    final MarkActivity activity;

    QuitCallback(MarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<QuitSystemBean> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<QuitSystemBean> call, QuitSystemBean response) {
        //退出评卷
        if (response.getFlag().equals("1") && response.getMsg().equals("操作成功")) {
            SharedPrefUtil.putSharedPreference(activity, "userInfo", "isMarkExits", true);
            Logger.d("退出了");
        }
    }
}
