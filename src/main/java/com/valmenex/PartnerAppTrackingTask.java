/*
 * Writes the given offers back through the DAO's updater in a single transaction on an AsyncTask
 * worker thread.
 */
package com.valmenex;

import android.content.Context;
import android.os.AsyncTask;

import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;

/**
 * Saves the tapped offer (its click_time) off the main thread.
 */
public final class PartnerAppTrackingTask extends AsyncTask<PartnerApps, Void, Void> {
    private final Context context;

    public PartnerAppTrackingTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Void doInBackground(PartnerApps... apps) {
        PartnerAppsDao dao = AppDatabase.getInstance(context).offerDao();
        // If handleMultiple throws, endTransaction runs without setTransactionSuccessful and rolls
        // back every row of the batch.
        dao.database.beginTransaction();
        try {
            dao.updater.handleMultiple(apps);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return null;
    }
}
