/*
 * Stand-in for com.alvarel.sdkone.offerwall.models.Reward (outside offerwall SDK, not served): a
 * reward claimed on the wall. The stand-in wall has no offers, so none is ever claimed.
 */
package com.alvarel.sdkone.offerwall.models;

public final class Reward {
    private Reward() {
    }
}
