/*
 * Handles the confirm button of the "marking forbidden" dialog. It dismisses the dialog, reads
 * projectid and teacherid saved under "userInfo" into the intent, opens SelectActivity and
 * finishes the marking activity, so that activity leaves the back stack.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;
import android.content.Intent;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

/**
 * 提交禁止评卷对话框事件
 */
class ForbiddenConfirmListener implements DialogInterface.OnClickListener {
    final MarkSubmitCallback owner;

    ForbiddenConfirmListener(MarkSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(owner.activity, SelectActivity.class);
        intent.putExtra("projectId", (String) SharedPrefUtil.getSharedPreference(
                owner.activity, "userInfo", "projectid", "12234"));
        intent.putExtra("teacherid", (String) SharedPrefUtil.getSharedPreference(
                owner.activity, "userInfo", "teacherid", ""));
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
