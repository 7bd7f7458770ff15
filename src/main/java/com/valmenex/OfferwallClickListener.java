/*
 * Handles two buttons on the offerwall screen with one listener type. Mode 0 opens the wallet when
 * the device is online and shows an info dialog otherwise. Any other mode acts like the back
 * action on the activity.
 */
package com.valmenex;

import android.content.Intent;
import android.view.View;

import earn.prizepoll.android.app.Activity.OfferwallActivity;
import earn.prizepoll.android.app.Activity.WalletActivity;
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;

public final class OfferwallClickListener implements View.OnClickListener {
    public final OfferwallActivity activity;
    public final int mode;

    public OfferwallClickListener(OfferwallActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfferwallActivity offerwallActivity = this.activity;
        // Unlike the giveaway listener, this one applies no debounce, so each tap on the wallet
        // button while online calls startActivity again.
        switch (this.mode) {
            case 0:
                new PPCommonFunction();
                if (PPCommonFunction.Companion.isNetworkConnected(offerwallActivity)) {
                    offerwallActivity.startActivity(new Intent(offerwallActivity, WalletActivity.class));
                    return;
                } else {
                    new PPCommonDialog(offerwallActivity).showInfoDialog();
                    return;
                }
            default:
                offerwallActivity.onBackPressed();
                return;
        }
    }
}
