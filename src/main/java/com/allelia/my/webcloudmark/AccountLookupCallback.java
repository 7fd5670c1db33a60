/*
 * Processes the reply to an account lookup started from EditorActivity. An empty reply, a failure
 * message or an empty entry list each show a toast and hide progress. A success may store the user
 * name, then points RetrofitClient's base address at the first entry's mark service and hands the
 * whole reply to LoginActivity before closing this screen. The activity's prefs, autoLoginCheck
 * and userEdit fields are read and written directly. Transport errors and non-2xx replies arrive
 * in onFailure by way of ApiCallback.
 */
package com.allelia.my.webcloudmark;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.api.RetrofitClient;
import com.allelia.my.webcloudmark.model.ShouyeBean;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;

/**
 * Handles the account login response. A successful result points RetrofitClient at the first
 * entry's mark service and opens LoginActivity.
 */
class AccountLookupCallback extends  ApiCallback<ShouyeBean> {
    final EditorActivity activity;
    AccountLookupCallback(EditorActivity editorActivity){
        activity = editorActivity;
    }

	@Override
    public void onResponse(Call<ShouyeBean> call, ShouyeBean shouyeBean) {
        // When an auto-login flag is stored, the loading state is left alone at this point;
        // otherwise it is hidden first.
        if(!activity.prefs.getBoolean("AUTO_ISCHECK",false)){
            activity.hideLoading();
        }
        // From here on progress is shown, so every failing branch below hides it again.
        activity.showLoading();

        // A null body or a null data list ends here, before getData() is used for the log line and
        // the entry list.
        if(shouyeBean==null || shouyeBean.getData()==null){
            Toast.makeText(activity,"数据为空",Toast.LENGTH_LONG).show();
            activity.hideLoading();
            return;
        }
        Logger.d(shouyeBean.getData().toString());
        // Success is detected by comparing the message text, not a flag. A different message text
        // counts as failure.
        if(shouyeBean.getMsg().equals("操作成功")){


            // The user name is saved only when auto-login is ticked.
            if(activity.autoLoginCheck.isChecked()){

                // commit() writes synchronously, so the flag and the user name are both stored
                // before finish() runs below.
                activity.prefs.edit().putBoolean("AUTO_ISCHECK",true).commit();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("USER_NAME", activity.userEdit.getText().toString().trim());
                editor.commit();
            }
            List<ShouyeBean.DataBean> beans = shouyeBean.getData();
            Intent intent = new Intent(activity,LoginActivity.class);
            // True only for a list with at least one entry; an empty list takes the else branch,
            // which shows a toast and keeps the user on this screen.
            boolean ishasData = beans!=null & beans.size()>0;
            if(ishasData){
                String url =  beans.get(0).getMarkurl();
                // The base becomes "<markurl>/MarkService/". It is assigned before rebuild() so
                // that the rebuilt client uses it.
                RetrofitClient.serverUrl = url+"/MarkService/";
                RetrofitClient.getInstance().rebuild();
                Logger.d("不是自动登录过去的");
                // The whole reply travels under "list", so ShouyeBean has to be Serializable or
                // Parcelable for this putExtra call to compile. "iaAuto" false marks a login
                // started by hand.
                intent.putExtra("list",shouyeBean);
                intent.putExtra("iaAuto",false);
                activity.startActivity(intent);
                activity.finish();



            }else{
                Toast.makeText(activity,"列表为空",Toast.LENGTH_LONG).show();
                activity.hideLoading();
            }

        }else{
             Toast.makeText(activity,"失败",Toast.LENGTH_LONG).show();
            activity.hideLoading();
        }
    }

    @Override
    public void onFailure(Call<ShouyeBean> call, Throwable t) {
        // Reached both for network errors and for HTTP error replies, which show the same short
        // toast.
        Toast.makeText(activity,"网络连接错误",Toast.LENGTH_SHORT).show();
        // Progress is hidden here only when auto-login is off.
        if(!activity.prefs.getBoolean("AUTO_ISCHECK",false)){
            activity.hideLoading();
        }
    }
}
