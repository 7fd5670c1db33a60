/*
 * Gives typed access to SharedPreferences by file name. The typed call is chosen from the runtime
 * type of the value or default passed in. Only Boolean and String are handled; anything else falls
 * to the String path.
 */
package com.allelia.my.webcloudmark.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in a named SharedPreferences file.
 */
public class SharedPrefUtil {

    /**
     * Stores a Boolean or a String under key in the file.
     */
    public static void putSharedPreference(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any value that is not a Boolean is cast to String here, so an Integer would throw
            // ClassCastException.
            editor.putString(key, (String) value);
        }
        // apply() updates the in-memory value at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Returns the stored value with the type of defaultValue, or defaultValue when nothing is stored.
     */
    public static Object getSharedPreference(Context context, String file, String key, Object defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            // If the key holds a value of another type, getBoolean or getString throws
            // ClassCastException.
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        return prefs.getString(key, (String) defaultValue);
    }
}
