/*
 * Persists the zero-button switch under "isUseZeroButton", sets the activity's useZeroOption flag
 * and rebuilds the subitem choices so the change shows at once.
 */
package com.allelia.my.webcloudmark;

import android.widget.Toast;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.allelia.my.webcloudmark.view.SwitchView;

class ZeroButtonSwitchListener implements SwitchView.OnStateChangedListener {
    final MarkActivity activity;

    ZeroButtonSwitchListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void toggleToOn(SwitchView view) {
        SharedPrefUtil.putSharedPreference(this.activity.context, "userInfo", "isUseZeroButton",
                Boolean.valueOf(this.activity.zeroSwitch.isOpened()));
        this.activity.useZeroOption = true;
        // Without mark data nothing is rebuilt and a toast reports that there is no task. The
        // preference and the flag are still updated first.
        if (this.activity.markData != null) {
            this.activity.setupSubitemChoices(this.activity.markData, this.activity.currentSubitemIndex);
        } else {
            Toast.makeText(this.activity.context, "没有评卷任务", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toggleToOff(SwitchView view) {
        SharedPrefUtil.putSharedPreference(this.activity.context, "userInfo", "isUseZeroButton",
                Boolean.valueOf(this.activity.zeroSwitch.isOpened()));
        // Turning the switch off runs the same steps as turning it on; only the flag value
        // differs.
        this.activity.useZeroOption = false;
        if (this.activity.markData != null) {
            this.activity.setupSubitemChoices(this.activity.markData, this.activity.currentSubitemIndex);
        } else {
            Toast.makeText(this.activity.context, "没有评卷任务", Toast.LENGTH_SHORT).show();
        }
    }
}
