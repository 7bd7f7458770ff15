package com.valmenex;

import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * Follows the network for the wall: losing it shows the error page, getting it back reloads the
 * page in its place.
 */
public final class OfferWallNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final PlaytimeOfferWallActivity activity;

    public OfferWallNetworkCallback(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        if (activity.errorLayout.getVisibility() == View.VISIBLE) {
            activity.runOnUiThread(new OfferWallConnectivityRunnable(this, true, 0));
        }
    }

    @Override
    public void onLost(Network network) {
        activity.runOnUiThread(new OfferWallConnectivityRunnable(this, false, 0));
    }
}
