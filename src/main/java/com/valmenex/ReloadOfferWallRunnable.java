package com.valmenex;

/**
 * Loads the wall's page again, or tells the user that the device is offline.
 */
public final class ReloadOfferWallRunnable implements Runnable {
    private final OfferWallJsBridge bridge;

    public ReloadOfferWallRunnable(OfferWallJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (AppUtils.isNetworkAvailable(bridge.activity)) {
            bridge.activity.webView.loadUrl(bridge.activity.url);
        } else {
            AppUtils.showToast(bridge.activity, "No internet connection");
        }
    }
}
