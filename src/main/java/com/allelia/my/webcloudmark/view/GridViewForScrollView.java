/*
 * Measures the grid against a very large AT_MOST height, so it reports the full height of its
 * content to the parent.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows, so it does not scroll on its own inside a scrolling parent.
 */
public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The value fits in the 30 size bits of a MeasureSpec, leaving the top two bits free for
        // the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
