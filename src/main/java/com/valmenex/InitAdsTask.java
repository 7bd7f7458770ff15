/*
 * Start-up step for ValmeNex. doInBackground runs off the main thread and sets
 * valmeNex.isOngoingOfferFound when an APP_ID is saved and the offer query returns results. It
 * then reads the advertising ID into gaIdStr. onPostExecute calls validateAppId afterwards on the
 * main thread.
 */
package com.valmenex;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.valmenex.database.AppDatabase;

import java.util.Calendar;

/** @noinspection ALL*/
public final class InitAdsTask extends AsyncTask<Void, Void, String> {
    public final ValmeNex valmeNex;
    public final Context context;

    public InitAdsTask(ValmeNex valmeNex, Context context) {
        this.valmeNex = valmeNex;
        this.context = context;
    }

    @Override
    public final String doInBackground(Void[] params) {
        try {
            // A missing APP_ID reads as "", so the database query is skipped until one is stored.
            if (!this.context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("APP_ID", "").isEmpty()) {
                if (!AppDatabase.getInstance(this.context).offerDao().getInstalledOrRecentOffers(300000, Calendar.getInstance().getTimeInMillis()).isEmpty()) {
                    // The flag is only ever set to true here, never cleared.
                    valmeNex.isOngoingOfferFound = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the ID cannot be read, gaIdStr keeps its previous value, and that value is
            // returned.
            valmeNex.gaIdStr = AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valmeNex.gaIdStr;
    }

    @Override
    public final void onPostExecute(String result) {
        valmeNex.validateAppId();
    }
}
