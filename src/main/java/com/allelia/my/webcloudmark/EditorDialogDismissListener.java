/*
 * Dialog button handler for the editor screen that only closes the dialog, whichever button was
 * pressed.
 */
package com.allelia.my.webcloudmark;

import android.content.DialogInterface;

class EditorDialogDismissListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;
    EditorDialogDismissListener(EditorActivity editorActivity){
        activity = editorActivity;
    }

	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
