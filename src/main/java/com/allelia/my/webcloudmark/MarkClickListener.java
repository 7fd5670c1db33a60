/*
 * Opens the marking page's menu popup on any click, whichever view was clicked.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

/**
 * 评卷页按钮点击监听器
 */
class MarkClickListener implements View.OnClickListener {
    final MarkActivity activity;

    MarkClickListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showMenuPopup();
    }
}
