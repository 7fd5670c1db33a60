/*
 * Checks for emptiness and accepts null; a string of spaces does not count as empty.
 */
package com.allelia.my.webcloudmark.utils;

public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
