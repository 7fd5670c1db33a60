/*
 * Cancel handler for the missing-data or bad-flag dialog; it dismisses the dialog and keeps the
 * activity open.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

class NoTaskRetryDismissClickListener implements DialogInterface.OnClickListener {
    final NewTaskCallback owner;

    NoTaskRetryDismissClickListener(NewTaskCallback newTaskCallback) {
        this.owner = newTaskCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
