/*
 * Mirrors the auto-commit switch into the "isAutoCommit" preference and into the activity's
 * autoCommit flag, which ScoreKeyItemClickListener checks before scheduling a submit.
 */
package com.allelia.my.webcloudmark;

import com.allelia.my.webcloudmark.utils.SharedPrefUtil;
import com.allelia.my.webcloudmark.view.SwitchView;

class AutoCommitSwitchListener implements SwitchView.OnStateChangedListener {
    final MarkActivity activity;

    AutoCommitSwitchListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void toggleToOn(SwitchView view) {
        // Stores the switch's own isOpened state rather than a constant, so the saved value
        // follows what the view reports.
        SharedPrefUtil.putSharedPreference(this.activity.context, "userInfo", "isAutoCommit",
                Boolean.valueOf(this.activity.autoCommitSwitch.isOpened()));
        this.activity.autoCommit = true;

    }

    @Override
    public void toggleToOff(SwitchView view) {
        SharedPrefUtil.putSharedPreference(this.activity.context, "userInfo", "isAutoCommit",
                Boolean.valueOf(this.activity.autoCommitSwitch.isOpened()));
        this.activity.autoCommit = false;
    }
}
