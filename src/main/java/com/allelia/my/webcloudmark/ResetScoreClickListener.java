/*
 * Resets score entry: it shows 0 for the subitem, empties the score text and restores the
 * input-state flags for a fresh entry. It then previews -1 for the current subitem when a task is
 * loaded.
 */
package com.allelia.my.webcloudmark;

import android.view.View;
import android.widget.Toast;

class ResetScoreClickListener implements View.OnClickListener {
    final MarkActivity activity;

    ResetScoreClickListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    public void onClick(View view) {
        this.activity.subitemMarkText.setText("0");
        this.activity.pointPressed = false;
        this.activity.scoreText.setText("");
        this.activity.decimalLimitReached = false;
        this.activity.firstInput = true;
        if (this.activity.hasTask) {
            this.activity.previewScore(-1.0f, this.activity.currentSubitemIndex);
        } else {
            Toast.makeText(this.activity.context, "没有阅卷任务", Toast.LENGTH_SHORT).show();
        }
    }
}
