/*
 * Close button handler that finishes QuanJuanActivity when clicked.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class QuanJuanCloseListener implements View.OnClickListener {
    final QuanJuanActivity activity;
    QuanJuanCloseListener(QuanJuanActivity quanJuanActivity){
        activity = quanJuanActivity;
    }

	@Override
    public void onClick(View v) {
        activity.finish();
    }

}
