/*
 * Runs when the network is lost. It clears the activity's networkConnected flag, then shows a
 * one-button dialog saying marking cannot continue, with the button handled by a
 * DismissFinishClickListener built from this listener.
 */
package com.allelia.my.webcloudmark;

import com.allelia.my.webcloudmark.utils.NetworkChangeReceiver;
import com.allelia.my.webcloudmark.view.CustomDialogOnlyYes;

/**
 * 无网络连接状态监听回调
 */
class NoNetworkListener implements NetworkChangeReceiver.NoNetworkCallback {
    final MarkActivity activity;

    NoNetworkListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void onNetworkState() {
        activity.networkConnected = false;
        CustomDialogOnlyYes.Builder builder = new CustomDialogOnlyYes.Builder(activity);
        builder.setMessage("当前没有网络连接，无法继续评卷");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DismissFinishClickListener(this));
        builder.create().show();
    }
}
