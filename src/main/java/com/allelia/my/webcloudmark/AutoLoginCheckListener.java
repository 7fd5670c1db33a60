package com.allelia.my.webcloudmark;

import android.widget.CompoundButton;

/**
 * Saves the auto-login choice each time it changes. commit() writes synchronously before
 * returning.
 */
class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditorActivity activity;
    AutoLoginCheckListener(EditorActivity editorActivity){
        activity = editorActivity;
    }


	@Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            com.orhanobut.logger.Logger.d("自动登录已选中", new Object[0]);
            activity.prefs.edit().putBoolean("AUTO_ISCHECK", true).commit();
        } else {
            com.orhanobut.logger.Logger.d("自动登录没有选中", new Object[0]);
            activity.prefs.edit().putBoolean("AUTO_ISCHECK", false).commit();
        }
    }
}
