/*
 * Stand-in for com.alvarel.sdkone.offerwall.models.OfferWallListener (outside offerwall SDK, not
 * served): hears what the OfferWall stand-in's wall did.
 */
package com.alvarel.sdkone.offerwall.models;

public interface OfferWallListener {
    void onOfferWallShowed();

    void onOfferWallClosed();

    void onRewardClaimed(Reward reward);

    void onFailed(String message);
}
