package com.valmenex;

/**
 * Offer action "3": the offer's page opens inside the wall.
 */
public final class ShowOfferInWallRunnable implements Runnable {
    private final OfferWallJsBridge bridge;
    private final String url;

    public ShowOfferInWallRunnable(OfferWallJsBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        bridge.activity.webView.loadUrl(url);
    }
}
