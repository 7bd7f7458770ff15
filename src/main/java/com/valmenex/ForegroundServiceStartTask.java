package com.valmenex;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Starts usage tracking off the main thread (scheduling waits for WorkManager).
 */
public final class ForegroundServiceStartTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public ForegroundServiceStartTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... params) {
        UsageTrackingController.scheduleUsageTracking(context);
        return null;
    }
}
