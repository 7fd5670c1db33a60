/*
 * Dialog button handler owned by NoNetworkListener that dismisses the dialog and then finishes the
 * owning activity.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

class DismissFinishClickListener implements DialogInterface.OnClickListener {
    final NoNetworkListener owner;

    DismissFinishClickListener(NoNetworkListener noNetworkListener) {
        this.owner = noNetworkListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.activity.finish();
    }
}
