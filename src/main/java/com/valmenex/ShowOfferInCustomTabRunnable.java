/*
 * Opens the offer's URL in a Custom Tab launched from the wall activity, using the default
 * CustomTabsIntent settings.
 */
package com.valmenex;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Offer action "2": the offer's URL opens in a Custom Tab.
 */
public final class ShowOfferInCustomTabRunnable implements Runnable {
    private final OfferWallJsBridge bridge;
    private final String url;

    public ShowOfferInCustomTabRunnable(OfferWallJsBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        new CustomTabsIntent.Builder().build().launchUrl(bridge.activity, Uri.parse(url));
    }
}
