/*
 * Starts PlaytimeUrlTrackingWebviewActivity through the offerwall activity's webviewLauncher, or
 * shows a toast when offline. The URL is passed as "urlPage", along with the activity's
 * conversionId, destination_url_match_type and destination_url.
 */
package com.valmenex;

import android.content.Intent;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;

public final class WebviewLaunchTask implements Runnable {
    public final OfferWallJsBridge holder;
    public final String url;

    public WebviewLaunchTask(OfferWallJsBridge holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void run() {
        PlaytimeOfferWallActivity activity = holder.activity;
        if (AppUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, PlaytimeUrlTrackingWebviewActivity.class);
            intent.putExtra("urlPage", url);
            // These extras are read from the activity when the task runs, not when it is created,
            // so they carry the activity's values at launch time.
            intent.putExtra("conversionId", activity.conversionId);
            intent.putExtra("destination_url_match_type", activity.destinationUrlMatchType);
            intent.putExtra("destination_url", activity.destinationUrl);
            activity.webviewLauncher.launch(intent);
        } else {
            AppUtils.showToast(activity, "No internet connection");
        }
    }
}
