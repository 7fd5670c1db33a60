/*
 * Confirm handler for the empty-task-list dialog; it dismisses the dialog and then finishes the
 * activity that made the request.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

class NoTaskFinishClickListener implements DialogInterface.OnClickListener {
    final NewTaskCallback owner;

    NoTaskFinishClickListener(NewTaskCallback newTaskCallback) {
        this.owner = newTaskCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.activity.finish();
    }
}
