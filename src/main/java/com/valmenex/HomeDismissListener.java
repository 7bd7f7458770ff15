/*
 * Dismiss listener that asks the home activity to request notification permission whenever its
 * dialog closes, for any reason.
 */
package com.valmenex;

import android.content.DialogInterface;

import earn.prizepoll.android.app.Activity.HomeActivity;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    public final HomeActivity activity;

    public HomeDismissListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        activity.requestNotificationPermission();
    }
}
