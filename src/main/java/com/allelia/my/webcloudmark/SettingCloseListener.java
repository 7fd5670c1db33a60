/*
 * Close button handler that finishes SettingActivity when clicked.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class SettingCloseListener implements View.OnClickListener {
    final SettingActivity activity;
    SettingCloseListener(SettingActivity settingActivity){
        activity = settingActivity;
    }

	@Override
    public void onClick(View v) {
        activity.finish();
    }

}
