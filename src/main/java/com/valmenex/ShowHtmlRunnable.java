package com.valmenex;

/**
 * The HTML of a shown page is checked for the offline keywords like its URL is.
 */
public final class ShowHtmlRunnable implements Runnable {
    private final OfferWallJsBridge bridge;
    private final String html;

    public ShowHtmlRunnable(OfferWallJsBridge bridge, String html) {
        this.bridge = bridge;
        this.html = html;
    }

    @Override
    public void run() {
        new OfflinePageChecker(bridge.activity.webPageHandler, html).run();
    }
}
