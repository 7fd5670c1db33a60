/*
 * Reads sizes from the resources' display metrics at call time, so a rotation changes the width
 * and height returned.
 */
package com.allelia.my.webcloudmark.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen size in pixels and dp conversion, from the context's current display metrics.
 */
public class ScreenUtil {

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dp2px(Context context, float dp) {
        // A dp value is scaled by the display density: at density 2.0, 10dp gives 20px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
