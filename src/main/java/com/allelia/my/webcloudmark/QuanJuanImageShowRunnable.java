/*
 * Runs on the UI thread after the downloads finish: hides the loading indicator and gives the
 * collected bitmaps to quanpingView.
 */
package com.allelia.my.webcloudmark;

class QuanJuanImageShowRunnable implements Runnable {
    final QuanJuanImageLoader owner;
    QuanJuanImageShowRunnable(QuanJuanImageLoader imageLoader){
        owner = imageLoader;
    }

    @Override
    public void run() {
        owner.owner.activity.hideLoading();
        owner.owner.activity.quanpingView.setBitmaps(owner.owner.bitmaps);
    }
}
