/*
 * Looks up the app's external cache folder for CacheUtil, which must check the result for null
 * before using it.
 */
package com.allelia.my.webcloudmark.utils;

import android.content.Context;

import java.io.File;

public class CacheDirUtil {

    /**
     * Null when no external storage is available.
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
