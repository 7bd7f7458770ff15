package com.valmenex;

import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;

public final class UiThreadCallback implements StatusCallback {
    public final PlaytimeUrlTrackingWebviewActivity activity;

    public UiThreadCallback(PlaytimeUrlTrackingWebviewActivity activity) {
        this.activity = activity;
    }


    /**
     * Shown passes type 1 and hidden type 0 to the same runnable class. Both run on the UI thread.
     */
    @Override
    public final void onShown(final boolean hasKeyboard) {
        activity.runOnUiThread(new ConnectivityCheckRunnable(this, hasKeyboard, 1));
    }

    @Override
    public final void onHidden(final boolean hasKeyboard) {
        activity.runOnUiThread(new ConnectivityCheckRunnable(this, hasKeyboard, 0));
    }
}
