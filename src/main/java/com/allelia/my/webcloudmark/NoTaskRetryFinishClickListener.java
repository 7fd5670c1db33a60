/*
 * Confirm handler for the missing-data or bad-flag dialog; it dismisses the dialog and then
 * finishes the requesting activity.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

class NoTaskRetryFinishClickListener implements DialogInterface.OnClickListener {
    final NewTaskCallback owner;

    NoTaskRetryFinishClickListener(NewTaskCallback newTaskCallback) {
        this.owner = newTaskCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.activity.finish();
    }
}
