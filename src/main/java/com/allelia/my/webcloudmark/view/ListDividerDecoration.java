/*
 * Adds no behaviour of its own to DividerItemDecoration. The orientation argument takes that
 * class's HORIZONTAL or VERTICAL constant.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A divider between list rows, drawn with the theme's android:listDivider.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
