/*
 * Stand-in for com.alvarel.sdkone.offerwall.models.OfferWallInitListener (outside offerwall SDK,
 * not served): hears how the OfferWall stand-in's init went.
 */
package com.alvarel.sdkone.offerwall.models;

import com.alvarel.sdkone.offerwall.models.errors.InitError;

public interface OfferWallInitListener {
    void onInitSuccess();

    void onInitFailed(InitError initError);
}
