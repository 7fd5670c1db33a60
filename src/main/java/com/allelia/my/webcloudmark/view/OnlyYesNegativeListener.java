/*
 * Turns a view click into a call to builder.negativeListener of a CustomDialogOnlyYes.Builder,
 * passing the dialog given to the constructor and DialogInterface.BUTTON_NEGATIVE; the listener
 * field is read at click time.
 */
package com.allelia.my.webcloudmark.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * Description: [对话框取消按钮监听类]
 */
class OnlyYesNegativeListener implements View.OnClickListener {

    private final CustomDialogOnlyYes dialog;
    private final CustomDialogOnlyYes.Builder builder;


    OnlyYesNegativeListener(CustomDialogOnlyYes.Builder builder, CustomDialogOnlyYes dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
