/*
 * Turns a view click into a call to builder.negativeListener, passing the CustomDialog given to
 * the constructor and DialogInterface.BUTTON_NEGATIVE; the listener field is read at click time,
 * not when this object is built.
 */
package com.allelia.my.webcloudmark.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * Description: [对话框取消按钮监听类]
 */
class DialogNegativeListener implements View.OnClickListener {

    private final CustomDialog dialog;
    private final CustomDialog.Builder builder;


    DialogNegativeListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
