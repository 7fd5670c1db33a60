/*
 * Dialog button handler for the settings screen that only closes the dialog, such as the cancel
 * choice of the clear-cache prompt.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

class SettingDialogDismissListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    SettingDialogDismissListener(SettingActivity settingActivity){
        activity = settingActivity;
    }

	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
