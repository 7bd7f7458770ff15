package com.valmenex;

import android.content.Context;
import android.os.CountDownTimer;

import com.valmenex.database.PartnerApps;

/**
 * The usage check of one launched offer app: UsageCountDownTimer reports the offer once the app
 * has been used.
 */
public final class UsageDialogHelper {
    public final Context context;
    public final String packageName;
    public final PartnerApps offerDetails;
    public CountDownTimer countDownTimer;

    public UsageDialogHelper(Context context, String packageName, PartnerApps offerDetails) {
        this.context = context;
        this.packageName = packageName;
        this.offerDetails = offerDetails;
    }

    /** Must run on a thread with a Looper. */
    public void start() {
        long now = System.currentTimeMillis();
        countDownTimer = new UsageCountDownTimer(this, now, now + 2 * 60 * 1000L).start();
    }
}
