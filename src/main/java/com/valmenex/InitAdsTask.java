package com.valmenex;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.valmenex.database.AppDatabase;

import java.util.Calendar;

/** @noinspection ALL*/
public final class InitAdsTask extends AsyncTask<Void, Void, String> {
    public final ValmeNex ads;
    public final Context context;

    public InitAdsTask(ValmeNex ads, Context context) {
        this.ads = ads;
        this.context = context;
    }

    /**
     * Runs off the main thread. Each step has its own catch, so a failed offer lookup doesn't stop
     * the advertising id read.
     */
    @Override
    public final String doInBackground(Void[] params) {
        try {
            if (!this.context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getString("APP_ID", "").isEmpty()) {
                if (!AppDatabase.getInstance(this.context).offerDao().getInstalledOrRecentOffers(300000, Calendar.getInstance().getTimeInMillis()).isEmpty()) {
                    // Only ever set to true here; a missing APP_ID or an empty result leaves the
                    // earlier value.
                    ads.isOngoingOfferFound = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ads.gaIdStr = AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ads.gaIdStr;
    }

    /**
     * Runs on the main thread and calls validateAppId whatever the id lookup returned.
     */
    @Override
    public final void onPostExecute(String result) {
        ads.validateAppId();
    }
}
