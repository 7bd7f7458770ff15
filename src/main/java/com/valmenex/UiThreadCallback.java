package com.valmenex;

import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;

public final class UiThreadCallback implements StatusCallback {
    public final PlaytimeUrlTrackingWebviewActivity activity;

    public UiThreadCallback(PlaytimeUrlTrackingWebviewActivity activity) {
        this.activity = activity;
    }


    /**
     * A network change passes type 1 and the VPN check type 0 to the same runnable class. Both run
     * on the UI thread.
     */
    @Override
    public final void onNetworkChanged(final boolean connected) {
        activity.runOnUiThread(new ConnectivityCheckRunnable(this, connected, 1));
    }

    @Override
    public final void onVpnChecked(final boolean vpnConnected) {
        activity.runOnUiThread(new ConnectivityCheckRunnable(this, vpnConnected, 0));
    }
}
