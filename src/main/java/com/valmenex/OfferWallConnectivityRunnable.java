/*
 * Updates the PlaytimeOfferWallActivity screen after a connectivity check, toggling the error
 * layout against both the content layout and the web view. On success it reloads the activity's
 * url in a cleared web view. On failure it shows an animation and message and closes the progress
 * indicator. The index mapping is the reverse of ConnectivityCheckRunnable: here 0 treats
 * isConnected as network reachability, and any other index treats it as a VPN flag followed by a
 * live network check. Since it touches views, run must execute on the main thread.
 */
package com.valmenex;

import android.view.View;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import earn.prizepoll.android.app.R;

public final class OfferWallConnectivityRunnable implements Runnable {
    /**
     * 0 selects the plain connectivity branch, and every other value selects the VPN-then-network
     * branch.
     */
    public final int index;
    public final OfferWallNetworkCallback host;
    /**
     * The meaning depends on index: reachability for 0, an active VPN otherwise. It is fixed when
     * the runnable is built.
     */
    public final boolean isConnected;

    public OfferWallConnectivityRunnable(OfferWallNetworkCallback networkCallback, boolean connected, int i) {
        this.index = i;
        this.host = networkCallback;
        this.isConnected = connected;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                PlaytimeOfferWallActivity playtimeOfferWallActivity = this.host.activity;
                boolean connected = this.isConnected;
                try {
                    if (connected) {
                        // The content and web view are both shown again, because the error paths
                        // hide both of them.
                        playtimeOfferWallActivity.errorLayout.setVisibility(View.GONE);
                        playtimeOfferWallActivity.contentLayout.setVisibility(View.VISIBLE);
                        playtimeOfferWallActivity.webView.setVisibility(View.VISIBLE);
                        // Clearing history and cache before loadUrl makes the reload start from a
                        // fresh state instead of a cached failed page.
                        playtimeOfferWallActivity.webView.clearHistory();
                        playtimeOfferWallActivity.webView.clearCache(true);
                        playtimeOfferWallActivity.webView.loadUrl(playtimeOfferWallActivity.url);
                    } else {
                        playtimeOfferWallActivity.animationView.setAnimation(R.raw.lottie_no_internet);
                        playtimeOfferWallActivity.errorTextView.setText("No internet connection.\nPlease connect to internet and try again.");
                        playtimeOfferWallActivity.errorLayout.setVisibility(View.VISIBLE);
                        // The content layout is hidden together with the web view so that only the
                        // error layout is visible.
                        playtimeOfferWallActivity.contentLayout.setVisibility(View.GONE);
                        AppUtils.dismissProgress();
                        playtimeOfferWallActivity.webView.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Here a true isConnected means a VPN was detected, and that error is shown even if
            // the network itself works.
            default:
                PlaytimeOfferWallActivity playtimeOfferWallActivity2 = this.host.activity;
                boolean connected2 = this.isConnected;
                try {
                    if (connected2) {
                        playtimeOfferWallActivity2.animationView.setAnimation(R.raw.lottie_vpn);
                        playtimeOfferWallActivity2.errorTextView.setText("In seems you are connected to VPN.\nPlease turn off VPN and try again.");
                        playtimeOfferWallActivity2.errorLayout.setVisibility(View.VISIBLE);
                        playtimeOfferWallActivity2.contentLayout.setVisibility(View.GONE);
                        AppUtils.dismissProgress();
                        playtimeOfferWallActivity2.webView.setVisibility(View.GONE);
                    } else if (AppUtils.isNetworkAvailable(playtimeOfferWallActivity2)) {
                        playtimeOfferWallActivity2.errorLayout.setVisibility(View.GONE);
                        playtimeOfferWallActivity2.contentLayout.setVisibility(View.VISIBLE);
                        playtimeOfferWallActivity2.webView.setVisibility(View.VISIBLE);
                        playtimeOfferWallActivity2.webView.clearHistory();
                        playtimeOfferWallActivity2.webView.clearCache(true);
                        playtimeOfferWallActivity2.webView.loadUrl(playtimeOfferWallActivity2.url);
                    } else {
                        playtimeOfferWallActivity2.animationView.setAnimation(R.raw.lottie_no_internet);
                        playtimeOfferWallActivity2.errorTextView.setText("No internet connection.\nPlease connect to internet and try again.");
                        playtimeOfferWallActivity2.errorLayout.setVisibility(View.VISIBLE);
                        playtimeOfferWallActivity2.contentLayout.setVisibility(View.GONE);
                        AppUtils.dismissProgress();
                        playtimeOfferWallActivity2.webView.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
