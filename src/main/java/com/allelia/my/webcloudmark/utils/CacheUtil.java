/*
 * Clears the app's caches through CacheCleaner. It passes keepRoot true, so each top folder is
 * left in place but empty.
 */
package com.allelia.my.webcloudmark.utils;

import android.content.Context;

import java.io.File;

public class CacheUtil {

    /**
     * Empties the internal and external cache folders and each folder in extraFolders, keeping the
     * folders themselves.
     */
    public static void clearAll(Context context, String... extraFolders) {
        CacheCleaner.clearDirectory(context.getCacheDir().getPath(), true);
        // The external folder is skipped when it is absent; otherwise a null from CacheDirUtil
        // would reach getPath().
        File externalCacheDir = CacheDirUtil.getExternalCacheDir(context);
        if (externalCacheDir != null) {
            CacheCleaner.clearDirectory(externalCacheDir.getPath(), true);
        }
        for (String folder : extraFolders) {
            CacheCleaner.clearDirectory(folder, true);
        }
    }
}
