package com.valmenex;

import android.content.DialogInterface;

import earn.prizepoll.android.app.Activity.HomeActivity;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // Asks for notification permission whenever the dialog closes, however it was dismissed.
        new HomeActivity().requestNotificationPermission();
    }
}
