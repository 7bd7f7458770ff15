/*
 * Opens an offer URL in a Custom Tab from the offerwall activity, then posts an OfferTrackingTask
 * to the main looper. That task carries the offer id, title and the activity's conversionId. If
 * the network is down, or the activity already has a runningOffer, no tab is opened and a toast
 * explains why.
 */
package com.valmenex;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsIntent;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class OfferLaunchTask implements Runnable {
    public final OfferWallJsBridge holder;
    public final String url;
    public final String title;
    public final int offerId;

    public OfferLaunchTask(OfferWallJsBridge holder, String url, String title, int offerId) {
        this.holder = holder;
        this.url = url;
        this.title = title;
        this.offerId = offerId;
    }

    @Override
    public void run() {
        PlaytimeOfferWallActivity activity = holder.activity;
        try {
            if (AppUtils.isNetworkAvailable(activity)) {
                // A non-null runningOffer blocks any new launch, so only one offer is opened at a
                // time through this task.
                if (activity.runningOffer == null) {
                    Uri uri = Uri.parse(url);
                    CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
                    tabsIntent.launchUrl(activity, uri);
                    // The tracking task is posted only after launchUrl returns. Its own failure is
                    // caught separately, so the tab already opened is not affected.
                    try {
                        new Handler(Looper.getMainLooper()).post(new OfferTrackingTask(activity, offerId, title, activity.conversionId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(activity, "Offer is already running");
                }
            } else {
                AppUtils.showToast(activity, "No internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
