/*
 * Loads a URL into the offerwall activity's WebView when the network is available, and otherwise
 * shows a toast. The activity is read from the OfferWallJsBridge at run time.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class UrlLoadTask implements Runnable {
    public final OfferWallJsBridge holder;
    public final String url;

    public UrlLoadTask(OfferWallJsBridge holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void run() {
        PlaytimeOfferWallActivity activity = holder.activity;
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.webView.loadUrl(url);
        } else {
            AppUtils.showToast(activity, "No internet connection");
        }
    }
}
