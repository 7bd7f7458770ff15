/*
 * Handles taps on the giveaway screen, with the mode fixed at construction deciding the action.
 * One mode opens the wallet, one delegates to the activity's own click handler, one opens the coin
 * history for giveaways, and any other mode submits a coupon code. Three of these branches share a
 * one-second debounce kept in the activity's timestamp field, so a tap on one of those buttons
 * within a second of an accepted tap on another is dropped too. Before navigating or calling the
 * server the network is checked, and an info dialog is shown instead when the device is offline.
 */
package com.valmenex;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import earn.prizepoll.android.app.Activity.CoinHistoryActivity;
import earn.prizepoll.android.app.Activity.GiveAwayActivity;
import earn.prizepoll.android.app.Activity.WalletActivity;
import earn.prizepoll.android.app.PPComonClass.APPProgres;
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;
import earn.prizepoll.android.app.PPPreferences.PPPreferences;

import org.json.JSONObject;

public final class GiveAwayClickListener implements View.OnClickListener {

    public final GiveAwayActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        GiveAwayActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // A tap counts only if at least 1000 ms of elapsed realtime have passed since the
                // last accepted tap, and elapsed realtime does not jump when the wall clock is
                // changed. With a timestamp of 5000, a tap at 5800 is ignored, while a tap at 6000
                // is accepted and resets the timestamp to 6000.
                if (SystemClock.elapsedRealtime() - activity.timestamp >= 1000) {
                    activity.timestamp = SystemClock.elapsedRealtime();
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isNetworkConnected(activity)) {
                        activity.startActivity(new Intent(activity, WalletActivity.class));
                        return;
                    } else {
                        new PPCommonDialog(activity).showInfoDialog();
                        return;
                    }
                }
                return;
            case 1:
                GiveAwayActivity.handleClick(activity);
                return;
            case 2:
                if (SystemClock.elapsedRealtime() - activity.timestamp >= 1000) {
                    activity.timestamp = SystemClock.elapsedRealtime();
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isNetworkConnected(activity)) {
                        // The extras give the history screen a history type and the title to show.
                        activity.startActivity(new Intent(activity, CoinHistoryActivity.class).putExtra("HistoryType", "19").putExtra("ActivityName", "Giveaway History"));
                        return;
                    } else {
                        new PPCommonDialog(activity).showInfoDialog();
                        return;
                    }
                }
                return;
            default:
                // Any mode other than 0, 1 and 2 is the coupon submission.
                if (SystemClock.elapsedRealtime() - activity.timestamp >= 1000) {
                    activity.timestamp = SystemClock.elapsedRealtime();
                    // An empty code shows a short toast and stops before the network check, so no
                    // dialog or request follows. The timestamp was already updated, so another tap
                    // within a second is still dropped.
                    if (activity.getBinding().edtCouponCode.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Enter Code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new PPCommonFunction();
                    if (!PPCommonFunction.Companion.isNetworkConnected(activity)) {
                        new PPCommonDialog(activity).showInfoDialog();
                        return;
                    }

                    String code = activity.getBinding().edtCouponCode.getText().toString();
                    // If the progress dialog cannot be created or shown, the exception ends the
                    // click quietly and no request is sent.
                    try {
                        activity.Progres = new APPProgres(activity);
                        activity.getProgres().show();

                    } catch (Exception e) {
                        return;
                    }
                    // The activity's shared parameter object receives four keyed values: the
                    // entered code, the user id, the ad id and the result of generateRandomNumber
                    // as text. JSONObject.put replaces whatever an earlier submission left under
                    // the same key.
                    JSONObject saveParams = activity.getSaveParams();
                    try {
                        saveParams.put("MM2YDA8", code);
                        saveParams.put("ZF0CQG6", new PPPreferences().getUserId());
                        saveParams.put("IG1BTL1", new PPPreferences().getAdId());
                        new PPCommonFunction();
                        saveParams.put("YD3AGA2", PPCommonFunction.Companion.generateRandomNumber().toString());
                        // The request is sent only after all four values are in place; an
                        // exception from filling or sending is swallowed.
                        activity.APICallSave();
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                return;
        }
    }

    public GiveAwayClickListener(GiveAwayActivity giveAwayActivity, int i) {
        this.mode = i;
        this.activity = giveAwayActivity;
    }

}
