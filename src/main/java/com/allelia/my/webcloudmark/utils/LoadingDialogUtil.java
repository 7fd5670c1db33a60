/*
 * Shows and hides a ProgressDialog. Each show() replaces the stored dialog, so dismiss() reaches
 * only the latest one.
 */
package com.allelia.my.webcloudmark.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A modal loading dialog; the back key closes it.
 */
public class LoadingDialogUtil {
    private ProgressDialog dialog;

    public void show(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show() or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
