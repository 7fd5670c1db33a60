/*
 * Persists the big-button switch under "isBigButton", updates the activity's useBigButtons flag
 * and rebuilds the on-screen keys so the new size takes effect at once.
 */
package com.allelia.my.webcloudmark;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.allelia.my.webcloudmark.view.SwitchView;

class BigButtonSwitchListener implements SwitchView.OnStateChangedListener {
    final MarkActivity activity;

    BigButtonSwitchListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void toggleToOn(SwitchView view) {
        SharedPrefUtil.putSharedPreference(this.activity.context, "userInfo", "isBigButton",
                Boolean.valueOf(this.activity.bigButtonSwitch.isOpened()));
        this.activity.useBigButtons = true;
        // Choice keys depend on the loaded mark data, so they are rebuilt only once it exists. The
        // bottom buttons are rebuilt either way.
        if (this.activity.markData != null) {
            this.activity.setupSubitemChoices(this.activity.markData, this.activity.currentSubitemIndex);
        }
        this.activity.setupBottomButtons(this.activity.numberLayout);
    }

    @Override
    public void toggleToOff(SwitchView view) {
        // Turning the switch off runs the same steps as turning it on; only the flag value
        // differs.
        SharedPrefUtil.putSharedPreference(this.activity.context, "userInfo", "isBigButton",
                Boolean.valueOf(this.activity.bigButtonSwitch.isOpened()));
        this.activity.useBigButtons = false;
        if (this.activity.markData != null) {
            this.activity.setupSubitemChoices(this.activity.markData, this.activity.currentSubitemIndex);
        }
        this.activity.setupBottomButtons(this.activity.numberLayout);
    }
}
