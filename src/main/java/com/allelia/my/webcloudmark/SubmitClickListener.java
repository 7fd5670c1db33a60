/*
 * Click handler that submits the current score through MarkActivity.commitScore, the same call the
 * delayed auto-submit tasks make.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final MarkActivity activity;

    SubmitClickListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    public void onClick(View view) {
        this.activity.commitScore();
    }
}
