package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * Holds the wall the JS bridge works for.
 */
public final class ActivityContextHolder {
    public final PlaytimeOfferWallActivity activity;

    public ActivityContextHolder(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }
}
