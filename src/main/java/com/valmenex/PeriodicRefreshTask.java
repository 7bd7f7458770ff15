/*
 * Runnable that refreshes the offer wall through AppUtils.periodicRefresh, then reposts itself on
 * the activity's handler after 15000 ms. It repeats until it is removed from that handler.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class PeriodicRefreshTask implements Runnable {
    public final PlaytimeOfferWallActivity activity;

    public PeriodicRefreshTask(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaytimeOfferWallActivity activity = this.activity;
        AppUtils.periodicRefresh(activity);
        activity.handler.postDelayed(this, 15000);
    }
}
