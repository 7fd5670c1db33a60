/*
 * Stores and reads one string, the teacher id, for a given Context. The write goes through
 * apply(), so a read that follows in the same process already sees the new value.
 */
package com.allelia.my.webcloudmark.utils;

import android.content.Context;

/**
 * Keeps the teacher id in file "userInfo", key "teacherid", through SharedPrefUtil, which reads and
 * writes it there too.
 */
public class SharePreferenceUtil {
    private final Context context;

    public SharePreferenceUtil(Context context) {
        this.context = context;
    }

    public void saveTeacherId(String teacherId) {
        SharedPrefUtil.putSharedPreference(context, "userInfo", "teacherid", teacherId);
    }

    /**
     * Empty string when no id is stored.
     */
    public String getTeacherId() {
        // The cast holds because an empty String default makes SharedPrefUtil take its String
        // path.
        return (String) SharedPrefUtil.getSharedPreference(context, "userInfo", "teacherid", "");
    }
}
