/*
 * Negative button of the mobile-data prompt built by MobileDataListener; it ends marking by
 * finishing the MarkActivity held by its owner.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

/**
 * 移动数据状态退出评卷
 */
class MobileDataExitListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to owner.markActivity, the screen this button closes.
     */
    final MobileDataListener owner;

    MobileDataExitListener(MobileDataListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Leaves marking by finishing the owning activity. The dialog is dismissed after that.
        owner.markActivity.finish();
        dialog.dismiss();
    }
}
