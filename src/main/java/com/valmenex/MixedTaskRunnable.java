/*
 * A Runnable whose single int, fixed at construction, chooses between reading the scan screen's
 * result launcher from its companion and calling the app-wide progress timeout handler.
 */
package com.valmenex;

import androidx.activity.result.ActivityResultLauncher;

import earn.prizepoll.android.app.Activity.ScanActivity;

public final class MixedTaskRunnable implements Runnable {
    public final int taskId;

    public MixedTaskRunnable(int taskId) { this.taskId = taskId; }


    @Override
    public final void run() {
        switch (this.taskId) {
            case 3:
                ActivityResultLauncher launcher = ScanActivity.Companion.getResultLauncher();
                return;
            default:
                // Any other taskId, including negative ones, runs AppUtils.onProgressTimeout.
                AppUtils.onProgressTimeout();
                return;
        }
    }
}
