/*
 * Receives the result code from the cache-clearing worker thread and, on the thread whose looper
 * this handler is bound to, shows a toast and refreshes the cache size label.
 */
package com.allelia.my.webcloudmark;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CacheClearHandler extends Handler {

    final SettingActivity activity;

    CacheClearHandler(SettingActivity settingActivity){
        activity = settingActivity;
    }

	@Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            // 1001 means success, so the size is recomputed to show what remains after clearing.
            case 1001:
                Toast.makeText(activity, "清除成功", Toast.LENGTH_SHORT).show();
                activity.cacheSizeView.setText("("+activity.getCacheSize()+")");
                break;
            // 1002 means failure, and the size label is left as it was; other codes are ignored.
            case 1002:
                Toast.makeText(activity, "清除失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
