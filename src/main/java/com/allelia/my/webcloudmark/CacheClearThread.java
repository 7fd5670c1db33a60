/*
 * Clears the cache off the main thread, then reports the outcome to the settings screen's handler
 * as message code 1001 on success or 1002 on failure.
 */
package com.allelia.my.webcloudmark;

import android.os.Message;

import com.allelia.my.webcloudmark.utils.CacheUtil;

class CacheClearThread extends Thread {
    final SettingActivity activity;
    CacheClearThread(SettingActivity settingActivity){
        activity = settingActivity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            activity.clearCache();
            CacheUtil.clearAll(activity, new String[0]);
            msg.what = 1001;
        }catch (Exception e){
            e.printStackTrace();
            msg.what = 1002;
        }


        activity.uiHandler.sendMessage(msg);
    }
}
