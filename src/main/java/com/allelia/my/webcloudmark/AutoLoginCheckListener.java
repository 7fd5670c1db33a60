/*
 * Saves the editor screen's auto-login checkbox state to the activity's shared preferences under
 * the key AUTO_ISCHECK, logging each change.
 */
package com.allelia.my.webcloudmark;

import android.widget.CompoundButton;
import com.orhanobut.logger.Logger;

class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditorActivity activity;
    AutoLoginCheckListener(EditorActivity editorActivity){
        activity = editorActivity;
    }


	@Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            Logger.d("自动登录已选中");
            // commit writes synchronously, so the flag is stored before this callback returns.
            activity.prefs.edit().putBoolean("AUTO_ISCHECK", true).commit();
        } else {
            Logger.d("自动登录没有选中");
            activity.prefs.edit().putBoolean("AUTO_ISCHECK", false).commit();
        }
    }
}
