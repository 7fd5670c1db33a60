/*
 * Deletes a folder tree depth first: clearDirectory empties each folder before deleting it, and
 * clearWebCache points it at the WebView stores under the app's data folder. The results of
 * deletion are ignored, so a file that cannot be deleted leaves its parent folders in place and
 * raises no error.
 */
package com.allelia.my.webcloudmark.utils;

import android.content.Context;

import java.io.File;

public class CacheCleaner {

    /**
     * Deletes every file and folder below path; with keepRoot false the folder at path goes too.
     */
    public static void clearDirectory(String path, boolean keepRoot) {
        File dir = new File(path);
        // listFiles() returns null for a plain file or a missing path. A file therefore skips the
        // loop and is deleted by itself below.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children always pass false, because File.delete() removes only an empty folder,
                // so each one must be emptied first.
                clearDirectory(file.getPath(), false);
            }
        }
        if (!keepRoot) {
            dir.delete();
        }
    }

    /**
     * Deletes the app's WebView databases and cache folders.
     */
    public static void clearWebCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        clearDirectory(new File(context.getCacheDir(), "webviewCache").getPath(), false);
        clearDirectory(new File(context.getFilesDir().getParent(), "app_webview").getPath(), false);
    }
}
