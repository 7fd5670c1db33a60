/*
 * Close button handler that finishes ResetActivity without setting a result.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class ResetCloseListener implements View.OnClickListener {
    final ResetActivity activity;
    ResetCloseListener(ResetActivity resetActivity){
        activity = resetActivity;
    }

	@Override
    public void onClick(View v) {
        activity.finish();
    }
  
}
