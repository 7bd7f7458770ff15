/*
 * Shows a message from the wall page as a toast on the wall activity.
 */
package com.valmenex;

/**
 * Shows the wall page's message as a toast.
 */
public final class ShowToastRunnable implements Runnable {
    private final OfferWallJsBridge bridge;
    private final String message;

    public ShowToastRunnable(OfferWallJsBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.showToast(bridge.activity, message);
    }
}
