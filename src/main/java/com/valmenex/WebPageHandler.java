package com.valmenex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * The wall's WebViewClient: a finished page closes the progress and is checked for the offline
 * keywords (OfflinePageChecker).
 */
public final class WebPageHandler extends WebViewClient {
    public final PlaytimeOfferWallActivity activity;

    public WebPageHandler(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AppUtils.dismissProgress();
        activity.runOnUiThread(new OfflinePageChecker(this, url));
    }
}
