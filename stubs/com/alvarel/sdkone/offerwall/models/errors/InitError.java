/*
 * Stand-in for com.alvarel.sdkone.offerwall.models.errors.InitError (outside offerwall SDK, not
 * served): why the OfferWall stand-in's init failed (the config had no app id).
 */
package com.alvarel.sdkone.offerwall.models.errors;

public final class InitError {
    public InitError() {
    }
}
