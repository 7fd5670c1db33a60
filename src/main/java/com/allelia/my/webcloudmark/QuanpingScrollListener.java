/*
 * Turns the outer scroll view's state into drag flags on quanpingView: reaching the bottom sets
 * forceVerticalDrag, reaching the top sets allowVerticalDrag, and any scrolling clears both.
 */
package com.allelia.my.webcloudmark;

import com.allelia.my.webcloudmark.view.QuanpingView;
import com.allelia.my.webcloudmark.view.SmartScrollView;

class QuanpingScrollListener implements SmartScrollView.ScrollStateListener {
    final QuanJuanActivity activity;
    QuanpingScrollListener(QuanJuanActivity quanJuanActivity){
        activity = quanJuanActivity;
    }

	@Override
    public void onReachBottom() {
        activity.quanpingView.forceVerticalDrag = true;

    }

    @Override
    public void onReachTop() {
        activity.quanpingView.allowVerticalDrag = true;

    }

    @Override
    public void onScrolling() {
        // Both flags are cleared together, so neither stays set once the scroll view moves again.
        activity.quanpingView.allowVerticalDrag = false;
        activity.quanpingView.forceVerticalDrag = false;

    }




}
