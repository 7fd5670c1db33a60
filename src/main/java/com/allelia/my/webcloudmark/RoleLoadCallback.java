/*
 * Fills SelectActivity's role list from the server response. It takes the paper roles of the first
 * data entry and the teacher name, and when the list is non-empty it binds a RoleAdapter whose
 * item taps start marking.
 */
package com.allelia.my.webcloudmark;

import android.widget.Toast;

import com.allelia.my.webcloudmark.adapter.RoleAdapter;
import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.RoleBean;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

class RoleLoadCallback extends ApiCallback<RoleBean> {
    final SelectActivity activity;
    RoleLoadCallback(SelectActivity selectActivity){
        activity = selectActivity;
    }

    @Override
    public void onResponse(Call<RoleBean> call, RoleBean roleBean) {
        Logger.d(roleBean.toString());
        activity.paperRoles = roleBean.getData().get(0).getPaperrole();
        activity.teacherName = roleBean.getTeachername();
        // An empty or missing role list leaves the recycler view's current adapter in place.
        if(activity.paperRoles!=null && activity.paperRoles.size()>0){

            RoleAdapter adapter = new RoleAdapter(activity,activity.paperRoles);

            activity.recyclerView.setAdapter(adapter);
            // The listener is given this callback so it can reach the activity through owner.
            adapter.setOnItemClickListener(new RoleItemClickListener(this));
        }
    }

    @Override
    public void onFailure(Call<RoleBean> call, Throwable t) {
        // Network failures only show a toast; the list stays unchanged.
        Toast.makeText(activity,"网络连接错误",Toast.LENGTH_SHORT).show();
    }
}
