/*
 * Gesture callback handed to a GestureDetector; onSingleTapUp returns true for every single tap,
 * reporting each tap as handled.
 */
package com.allelia.my.webcloudmark.recycleview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * @fileName GestureTapListener
 */
class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    final RecycleItemClickListener listener;

    GestureTapListener(RecycleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
