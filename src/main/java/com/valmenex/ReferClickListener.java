/*
 * Click listener for ReferActivity, with the action chosen by index. Index 0 goes back through
 * ReferActivity.invokeSuperOnBackPressed. Any other index opens WalletActivity when
 * PPCommonFunction reports a network connection, and otherwise shows the PPCommonDialog info
 * dialog without navigating.
 */
package com.valmenex;

import android.content.Intent;
import android.view.View;

import earn.prizepoll.android.app.Activity.ReferActivity;
import earn.prizepoll.android.app.Activity.WalletActivity;
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;

public final class ReferClickListener implements View.OnClickListener {
    public final int index;
    public final ReferActivity activity;

    public ReferClickListener(ReferActivity referActivity, int i) {
        this.index = i;
        this.activity = referActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ReferActivity.invokeSuperOnBackPressed(this.activity);
                return;
            default:
                ReferActivity referActivity = this.activity;
                new PPCommonFunction();
                // The connectivity check goes through the companion, so it is evaluated on each
                // click rather than cached.
                if (PPCommonFunction.Companion.isNetworkConnected(referActivity)) {
                    referActivity.startActivity(new Intent(referActivity, WalletActivity.class));
                    return;
                } else {
                    new PPCommonDialog(referActivity).showInfoDialog();
                    return;
                }
        }
    }
}
