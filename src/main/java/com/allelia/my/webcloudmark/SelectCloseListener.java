/*
 * Close button handler that finishes SelectActivity when clicked.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class SelectCloseListener implements View.OnClickListener {
    final SelectActivity activity;
    SelectCloseListener(SelectActivity selectActivity){
        activity = selectActivity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
