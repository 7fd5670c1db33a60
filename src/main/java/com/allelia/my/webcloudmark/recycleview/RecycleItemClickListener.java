/*
 * Abstract item-touch listener for a RecyclerView that builds a GestureDetector with a
 * GestureTapListener pointing back at itself; subclasses supply the touch callbacks.
 */
package com.allelia.my.webcloudmark.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;

/**
 * @fileName RecycleItemClickListener
 * @purpose: RecycleView
 */
public abstract class RecycleItemClickListener implements RecyclerView.OnItemTouchListener {


    private GestureDetector gestureDetector;


    public RecycleItemClickListener(Context context) {
        this.gestureDetector = new GestureDetector(context,new GestureTapListener(this));
    }

}
