/*
 * Reports to a ScrollStateListener whether a scroll view is at its top, at its bottom or in
 * between. Newer platforms set atTop and atBottom in onOverScrolled from the clamp flags; below
 * Gingerbread, onScrollChanged works them out from scroll position and child height. Both paths
 * call dispatchScrollState, which notifies on every call, not only on changes.
 */
package com.allelia.my.webcloudmark.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 智能的ScrollView,可以设置监听取得滚动状态
 */
public class SmartScrollView extends ScrollView {
    private ScrollStateListener listener;
    private boolean atTop = true;
    private boolean atBottom = false;

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加状态监听器
     * @param listener
     */
    public void setScanScrollChangedListener(ScrollStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // 在顶部
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }
        dispatchScrollState();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // onOverScrolled exists from API 9, so older versions use this branch. Example: an 800
        // pixel view without padding over a 2000 pixel child is at the bottom at scrollY 1200.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            if (getScrollY() == 0) {
                atTop = true;
                atBottom = false;
            } else if ((getScrollY() + getHeight()- getPaddingTop()
                    -getPaddingBottom() == getChildAt(0)
                    .getHeight())) {
                atBottom = true;
                atTop = false;
            } else {
                atTop = false;
                atBottom = false;
            }
            dispatchScrollState();
        }
    }

    /**
     * 分配滚动状态.
     */
    private void dispatchScrollState() {
        // atTop wins over atBottom; with no listener nothing happens.
        if (atTop) {
            if (listener != null) {
                listener.onReachTop();
            }
        } else if (atBottom) {
            if (listener != null) {
                listener.onReachBottom();
            }
        } else {
            if (listener != null) {
                listener.onScrolling();
            }
        }
    }

    /**
     * 滚动状态接口.
     */
    public interface ScrollStateListener {
        /**
         * 滑动到顶部
         */
        public void onReachTop();

        /**
         * 滑动到底部
         */
        public void onReachBottom();

        /**
         * 滑动中
         */
        public void onScrolling();
    }

}
