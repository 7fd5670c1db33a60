/*
 * Measures a folder tree in bytes and formats a byte count with one decimal place and a unit,
 * stepping by 1024 between units.
 */
package com.allelia.my.webcloudmark.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {

    /**
     * Bytes of every file below dir, at any depth; 0 for null or a missing folder.
     */
    public static long getDirectorySize(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return 0;
        }
        long size = 0;
        for (File file : files) {
            // Subfolder totals are added by recursion, so the depth of calls matches the depth of
            // the tree.
            size += file.isDirectory() ? getDirectorySize(file) : file.length();
        }
        return size;
    }

    /**
     * For example 500 gives "500B", 12800 gives "12.5KB"; then MB and GB.
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.0");
        // 1048576 is not below 1024 * 1024, so it reads as "1.0MB". The GB branch has no upper
        // bound, so 2 TiB shows as "2048.0GB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
