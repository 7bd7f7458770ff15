package com.valmenex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The periodic work of usage tracking: the offers are synced, so SyncCompletion keeps the tracking
 * only while an offer is ongoing.
 */
public final class UsageTrackingWorkManager extends Worker {
    public UsageTrackingWorkManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        OffersSyncer.sync(getApplicationContext());
        return Result.success();
    }
}
