/*
 * Confirm button of the clear-cache dialog: closes the dialog, then starts the background cache
 * clear.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    ClearCacheConfirmListener(SettingActivity settingActivity){
        activity = settingActivity;
    }

	@Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the thread starts.
        dialog.dismiss();
        activity.startClearCacheThread();


    }
}
