/*
 * Handles the password-reset response: a non-null bean with flag "1" sets RESULT_OK and closes
 * ResetActivity.
 */
package com.allelia.my.webcloudmark;

import android.app.Activity;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.ResetPswdBean;

import retrofit2.Call;

class ResetCallback extends ApiCallback<ResetPswdBean> {
    final ResetActivity activity;
    ResetCallback(ResetActivity resetActivity){
        activity = resetActivity;
    }

	@Override
    public void onResponse(Call<ResetPswdBean> call, ResetPswdBean resetPswdBean) {
        // Any other flag leaves the screen open and shows no message.
        if(resetPswdBean!=null && resetPswdBean.getFlag().equals("1")){
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }



    /**
     * A network failure leaves the user on the reset screen without feedback.
     */
    @Override
    public void onFailure(Call<ResetPswdBean> call, Throwable t) {

    }



}
