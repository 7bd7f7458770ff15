/*
 * Opens the offer's URL with an ACTION_VIEW intent from the wall activity, and shows a toast when
 * no installed app can handle it.
 */
package com.valmenex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Offer action "1": the offer's URL opens in the browser.
 */
public final class ShowOfferInBrowserRunnable implements Runnable {
    private final OfferWallJsBridge bridge;
    private final String url;

    public ShowOfferInBrowserRunnable(OfferWallJsBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // startActivity throws ActivityNotFoundException when no app matches the intent.
            // Catching it keeps the wall open.
            bridge.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(bridge.activity, "No app can open this offer");
        }
    }
}
