/*
 * Runs when NetworkChangeReceiver reports a connected mobile network during marking. It marks the
 * activity as online and then asks, through a CustomDialog, whether to continue. The dialog's two
 * buttons are the continue and exit listeners, and both reach the activity through this object.
 */
package com.allelia.my.webcloudmark;

import com.allelia.my.webcloudmark.utils.NetworkChangeReceiver;
import com.allelia.my.webcloudmark.view.CustomDialog;

/**
 * 移动数据状态监听回调
 */
class MobileDataListener implements NetworkChangeReceiver.MobileOnlyCallback {
    /**
     * Read by both button listeners through their owner field.
     */
    final MarkActivity markActivity;

    MobileDataListener(MarkActivity markActivity) {
        this.markActivity = markActivity;
    }

    @Override
    public void onNetworkState() {
        // Mobile data still counts as connected, so the flag is set before asking the user whether
        // to go on.
        markActivity.networkConnected = true;
        CustomDialog.Builder builder = new CustomDialog.Builder(markActivity);
        builder.setMessage("当前处于移动数据模式，是否继续评卷");
        builder.setTitle("提示");
        // Confirm only closes the dialog. Exit finishes the marking screen.
        builder.setPositiveButton("确定", new MobileDataContinueListener(this));
        builder.setNegativeButton("退出", new MobileDataExitListener(this));
        // CustomDialog cannot be cancelled, so one of the two buttons must be pressed. Each report
        // from the receiver builds and shows a new dialog.
        builder.create().show();
    }
}
