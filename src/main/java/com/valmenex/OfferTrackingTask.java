package com.valmenex;

import android.content.Context;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * Marks the offer opened in a Custom Tab as running until the user is back on the wall
 * (PlaytimeOfferWallActivity.onResume).
 */
public final class OfferTrackingTask implements Runnable {
    private final PlaytimeOfferWallActivity activity;
    private final int offerId;
    private final String title;
    private final int conversionId;

    public OfferTrackingTask(PlaytimeOfferWallActivity activity, int offerId, String title, int conversionId) {
        this.activity = activity;
        this.offerId = offerId;
        this.title = title;
        this.conversionId = conversionId;
    }

    @Override
    public void run() {
        activity.runningOffer = title;
        activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit()
                .putInt("RUNNING_OFFER_INDEX", offerId).putInt("RUNNING_CONVERSION_ID", conversionId).apply();
    }
}
