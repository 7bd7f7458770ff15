/*
 * Click listener that opens the wallet screen from the home activity, with a one-second tap
 * debounce and an offline check that shows an info dialog instead.
 */
package com.valmenex;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import earn.prizepoll.android.app.Activity.HomeActivity;
import earn.prizepoll.android.app.Activity.WalletActivity;
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;

public final class HomeWalletClickListener implements View.OnClickListener {
    public final int type;
    public final HomeActivity activity;

    public HomeWalletClickListener(HomeActivity homeActivity, int i) {
        type = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both selector branches run the same steps.
        switch (type) {
            case 0:
                HomeActivity homeActivity = this.activity;
                // elapsedTime lives on the activity, so it is shared with anything else there that
                // reads it; elapsedRealtime is monotonic, so wall-clock changes do not affect the
                // gap. Example: last accepted tap at 5,000 ms, a tap at 5,600 ms gives 600 and is
                // ignored, and a tap at 6,100 ms gives 1,100 and proceeds.
                if (SystemClock.elapsedRealtime() - homeActivity.elapsedTime >= 1000) {
                    // The timestamp is updated before the network check, so an offline tap also
                    // starts a new one-second window.
                    homeActivity.elapsedTime = SystemClock.elapsedRealtime();
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isNetworkConnected(homeActivity)) {
                        homeActivity.startActivity(new Intent(homeActivity, WalletActivity.class));
                    } else {
                        new PPCommonDialog(homeActivity).showInfoDialog();
                    }
                }
                return;
            default:
                HomeActivity otherActivity = this.activity;
                if (SystemClock.elapsedRealtime() - otherActivity.elapsedTime >= 1000) {
                    otherActivity.elapsedTime = SystemClock.elapsedRealtime();
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isNetworkConnected(otherActivity)) {
                        otherActivity.startActivity(new Intent(otherActivity, WalletActivity.class));
                    } else {
                        new PPCommonDialog(otherActivity).showInfoDialog();
                    }
                }
                return;
        }
    }
}
