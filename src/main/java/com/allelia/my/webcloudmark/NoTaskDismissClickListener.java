/*
 * Cancel handler for the empty-task-list dialog; it only dismisses the dialog and leaves the
 * activity open.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

class NoTaskDismissClickListener implements DialogInterface.OnClickListener {
    final NewTaskCallback owner;

    NoTaskDismissClickListener(NewTaskCallback newTaskCallback) {
        this.owner = newTaskCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
