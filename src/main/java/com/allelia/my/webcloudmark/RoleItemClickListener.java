/*
 * When a role entry in SelectActivity's list is tapped, copies its item, paper and role ids, flags
 * and name into the activity. It then starts MarkActivity with those values, plus the teacher's id
 * and name, as intent extras.
 */
package com.allelia.my.webcloudmark;

import android.content.Intent;

import com.allelia.my.webcloudmark.model.RoleBean;
import com.allelia.my.webcloudmark.recycleview.RecycleListAdapter;

class RoleItemClickListener implements RecycleListAdapter.OnItemClickListener<RoleBean.DataEntity.PaperroleEntity> {
    final RoleLoadCallback owner;
    RoleItemClickListener(RoleLoadCallback rolecallback){
        owner = rolecallback;
    }


    @Override
    public void onItemClick(RoleBean.DataEntity.PaperroleEntity entity, int postion) {
        // Values are stored on the activity first and then read back from it for the extras, so
        // the activity keeps the last selection.
        owner.activity.itemId = entity.getItemid();
        owner.activity.paperId = entity.getPaperid();
        owner.activity.roleId = entity.getRoleid();
        owner.activity.itemFlags = entity.getItemflags();
        owner.activity.itemName = entity.getItemname();
       Intent intent = new Intent(owner.activity, MarkActivity.class);
        intent.putExtra("teacherid",owner.activity.teacherId);
        intent.putExtra("itemid",owner.activity.itemId);
        intent.putExtra("paperid",owner.activity.paperId);
        intent.putExtra("roleid",owner.activity.roleId);
        // Extra keys are case-sensitive, so MarkActivity must read this one as "Itemflags" with a
        // capital I.
        intent.putExtra("Itemflags",owner.activity.itemFlags);
        intent.putExtra("teachername",owner.activity.teacherName);
        intent.putExtra("itemname",owner.activity.itemName);


        owner.activity.startActivity(intent);
    }
}
