/*
 * Click handler that closes abnormalDialog and, when it exists, menuPopup as well.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class DismissDialogsClickListener implements View.OnClickListener {
    final MarkActivity activity;

    DismissDialogsClickListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    public void onClick(View v) {
        // abnormalDialog has no null check, so it must be set before this listener can fire.
        this.activity.abnormalDialog.dismiss();
        if (this.activity.menuPopup != null) {
            this.activity.menuPopup.dismiss();
        }
    }
}
