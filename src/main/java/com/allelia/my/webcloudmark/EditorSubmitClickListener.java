/*
 * Submit button handler on the editor screen: reads the trimmed account text, shows the loading
 * indicator, then passes the account to submitAccount.
 */
package com.allelia.my.webcloudmark;

import android.view.View;

class EditorSubmitClickListener implements View.OnClickListener {
    final EditorActivity activity;
    EditorSubmitClickListener(EditorActivity editorActivity){
        activity = editorActivity;
    }

	@Override
    public void onClick(View v) {
                String account = activity.userEdit.getText().toString().trim();
                activity.showLoading();
                activity.submitAccount(account);
    }
}
