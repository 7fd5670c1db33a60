package com.allelia.my.webcloudmark.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the teacher id in file "userInfo", key "teacherid", where SharedPrefUtil reads and writes it too.
 */
public class SharePreferenceUtil {
    private final SharedPreferences prefs;

    public SharePreferenceUtil(Context context) {
        prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    public void saveTeacherId(String teacherId) {
        prefs.edit().putString("teacherid", teacherId).apply();
    }

    /**
     * Empty string when no id is stored.
     */
    public String getTeacherId() {
        return prefs.getString("teacherid", "");
    }
}
