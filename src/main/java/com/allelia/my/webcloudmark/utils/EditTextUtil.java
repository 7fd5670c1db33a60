/*
 * Reads an EditText's current text as a String. For example, "  abc " gives "abc".
 */
package com.allelia.my.webcloudmark.utils;

import android.widget.EditText;

public class EditTextUtil {

    /**
     * The field's text without leading and trailing whitespace.
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
