/*
 * Routes connectivity broadcasts to one of three optional callbacks: no network, connected mobile
 * data, or another connected network. Each onReceive reads the active network once and calls at
 * most one callback. A callback that was never set means its state is ignored. The setters can be
 * called at any time, and the next broadcast uses whatever is set then.
 */
package com.allelia.my.webcloudmark.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives android.net.conn.CONNECTIVITY_CHANGE and calls the callback for the active network:
 * none or not connected, mobile data, or any other connected network.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Each of these callbacks may stay null; onReceive checks for null before calling.
     */
    private NoNetworkCallback noNetworkCallback;
    private ConnectedCallback connectedCallback;
    private MobileOnlyCallback mobileOnlyCallback;

    public interface NoNetworkCallback {
        void onNetworkState();
    }

    public interface ConnectedCallback {
        void onNetworkState();
    }

    public interface MobileOnlyCallback {
        void onNetworkState();
    }

    public void setNoNetworkListener(NoNetworkCallback callback) {
        noNetworkCallback = callback;
    }

    public void setConnectedListener(ConnectedCallback callback) {
        connectedCallback = callback;
    }

    public void setMobileOnlyListener(MobileOnlyCallback callback) {
        mobileOnlyCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when no network is active, and that case is handled
        // the same as a disconnected one.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            if (noNetworkCallback != null) {
                noNetworkCallback.onNetworkState();
            }
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (mobileOnlyCallback != null) {
                mobileOnlyCallback.onNetworkState();
            }
        } else if (connectedCallback != null) {
            connectedCallback.onNetworkState();
        }
    }
}
