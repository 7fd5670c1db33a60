/*
 * Marks the marking screen as online whenever NetworkChangeReceiver reports a connected network
 * that is not mobile data.
 */
package com.allelia.my.webcloudmark;

import com.allelia.my.webcloudmark.utils.NetworkChangeReceiver;

class NetworkConnectedListener implements NetworkChangeReceiver.ConnectedCallback {
    /**
     * The screen whose networkConnected flag is set.
     */
    final MarkActivity activity;

    NetworkConnectedListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    /**
     * Only ever sets networkConnected to true. Nothing here sets it back to false.
     */
    @Override
    public void onNetworkState() {
        this.activity.networkConnected = true;
    }
}
