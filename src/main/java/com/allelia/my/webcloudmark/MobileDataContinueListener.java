/*
 * Positive button of the mobile-data prompt built by MobileDataListener; pressing it keeps the
 * marking screen as it is.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

/**
 * 确认使用移动数据点击事件
 */
class MobileDataContinueListener implements DialogInterface.OnClickListener {
    /**
     * The listener that built the prompt, through which the marking activity is reached.
     */
    final MobileDataListener owner;

    MobileDataContinueListener(MobileDataListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Marking goes on over mobile data, and no state changes, so closing the dialog is all
        // that is needed.
        dialog.dismiss();
    }
}
