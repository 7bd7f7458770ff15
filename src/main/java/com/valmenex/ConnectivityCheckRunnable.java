/*
 * Updates the PlaytimeUrlTrackingWebviewActivity screen after a connectivity check. It either
 * shows the error layout with an animation and message and hides the web view, or hides the error
 * and reloads the activity's url in a cleared web view. The index fixed at construction decides
 * what isConnected means. In branch 0 it means a VPN is active, and a live network check follows
 * when it is false. In every other branch it means the network is reachable. Because run changes
 * views, it must be executed on the main thread.
 */
package com.valmenex;

import android.view.View;

import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;

import earn.prizepoll.android.app.R;

public final class ConnectivityCheckRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 treats isConnected as a VPN flag, and any other value treats it
     * as network reachability.
     */
    public final int index;
    public final UiThreadCallback host;
    /**
     * Captured once at construction, so run reports the state as it was when the check finished,
     * not as it is when run executes.
     */
    public final boolean isConnected;

    public ConnectivityCheckRunnable(UiThreadCallback uiThreadCallback, boolean connected, int i) {
        this.index = i;
        this.host = uiThreadCallback;
        this.isConnected = connected;
    }

    @Override
    public final void run() {
        // Only 0 is special, so indexes 1, 2 or -1 all take the default branch.
        switch (this.index) {
            case 0:
                PlaytimeUrlTrackingWebviewActivity playtimeUrlTrackingWebviewActivity = this.host.activity;
                boolean connected = this.isConnected;
                try {
                    // A detected VPN wins over connectivity: even with a working network the VPN
                    // error is shown and the url is never loaded.
                    if (connected) {
                        playtimeUrlTrackingWebviewActivity.animationView.setAnimation(R.raw.lottie_vpn);
                        playtimeUrlTrackingWebviewActivity.errorTextView.setText("In seems you are connected to VPN.\nPlease turn off VPN and try again.");
                        playtimeUrlTrackingWebviewActivity.errorLayout.setVisibility(View.VISIBLE);
                        // The shared progress indicator is closed on every error path so it does
                        // not stay over the error screen.
                        AppUtils.dismissProgress();
                        playtimeUrlTrackingWebviewActivity.webView.setVisibility(View.GONE);
                    } else if (AppUtils.isNetworkAvailable(playtimeUrlTrackingWebviewActivity)) {
                        playtimeUrlTrackingWebviewActivity.errorLayout.setVisibility(View.GONE);
                        playtimeUrlTrackingWebviewActivity.webView.setVisibility(View.VISIBLE);
                        // History and cache are cleared before loading, so the reload starts fresh
                        // and back navigation cannot return to a page from before the failure.
                        playtimeUrlTrackingWebviewActivity.webView.clearHistory();
                        playtimeUrlTrackingWebviewActivity.webView.clearCache(true);
                        playtimeUrlTrackingWebviewActivity.webView.loadUrl(playtimeUrlTrackingWebviewActivity.url);
                    } else {
                        playtimeUrlTrackingWebviewActivity.animationView.setAnimation(R.raw.lottie_no_internet);
                        playtimeUrlTrackingWebviewActivity.errorTextView.setText("No internet connection.\nPlease connect to internet and try again.");
                        playtimeUrlTrackingWebviewActivity.errorLayout.setVisibility(View.VISIBLE);
                        AppUtils.dismissProgress();
                        playtimeUrlTrackingWebviewActivity.webView.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Here isConnected already means the network is reachable, so no VPN check and no
            // second network probe take place.
            default:
                PlaytimeUrlTrackingWebviewActivity playtimeUrlTrackingWebviewActivity2 = this.host.activity;
                boolean connected2 = this.isConnected;
                try {
                    if (connected2) {
                        playtimeUrlTrackingWebviewActivity2.errorLayout.setVisibility(View.GONE);
                        playtimeUrlTrackingWebviewActivity2.webView.setVisibility(View.VISIBLE);
                        playtimeUrlTrackingWebviewActivity2.webView.clearHistory();
                        playtimeUrlTrackingWebviewActivity2.webView.clearCache(true);
                        playtimeUrlTrackingWebviewActivity2.webView.loadUrl(playtimeUrlTrackingWebviewActivity2.url);
                    } else {
                        playtimeUrlTrackingWebviewActivity2.animationView.setAnimation(R.raw.lottie_no_internet);
                        playtimeUrlTrackingWebviewActivity2.errorTextView.setText("No internet connection.\nPlease connect to internet and try again.");
                        playtimeUrlTrackingWebviewActivity2.errorLayout.setVisibility(View.VISIBLE);
                        AppUtils.dismissProgress();
                        playtimeUrlTrackingWebviewActivity2.webView.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
