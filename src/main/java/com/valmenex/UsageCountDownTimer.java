/*
 * Countdown that polls app usage every two seconds for up to one minute. The first time the
 * package's usage in the stored window is positive, it cancels and clears the helper's timer and
 * creates a UsageReportTask for the offer.
 */
package com.valmenex;

import android.os.CountDownTimer;

public final class UsageCountDownTimer extends CountDownTimer {

    public final UsageDialogHelper owner;

    public final long startTime;

    public final long endTime;

    public UsageCountDownTimer(final UsageDialogHelper mUsageDialogHelper, final long startTime, final long endTime) {
        // 60,000 ms in total with 2,000 ms ticks gives about 30 checks before the timer finishes.
        super(60 * 1000L, 2 * 1000L);
        this.owner = mUsageDialogHelper;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onTick(final long millisUntilFinished) {

        try {
            // startTime and endTime are fixed at construction, so every tick queries the same
            // window.
            long appUsageDuration = AppUtils.getAppUsageTime(owner.context, startTime, endTime, owner.packageName);
            if (appUsageDuration > 0) {
                // owner.countDownTimer must be set before the first positive tick; otherwise
                // cancel() throws, the catch logs it, and no report task is created.
                owner.countDownTimer.cancel();
                owner.countDownTimer = null;
                new UsageReportTask(owner.context, owner.packageName, owner.offerDetails.task_offer_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onFinish() {

    }
}
