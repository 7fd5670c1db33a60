/*
 * Handles the keyboard's Done action in the editor's account field by submitting the trimmed
 * account, without showing the loading indicator that the submit button shows.
 */
package com.allelia.my.webcloudmark;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorSubmitEditorListener implements TextView.OnEditorActionListener {
    final EditorActivity activity;
    EditorSubmitEditorListener(EditorActivity editorActivity){
        activity = editorActivity;
    }

	@Override
    public boolean onEditorAction(TextView view, int action, KeyEvent event) {
        if(action==EditorInfo.IME_ACTION_DONE){
            String account = activity.userEdit.getText().toString().trim();
            activity.submitAccount(account);
            // Returning true consumes Done; any other action returns false so the keyboard's
            // default handling runs.
            return true;
        }else{
            return false;
        }

    }
}
