/*
 * Processes an offers API response on a HandlerThread. It decrypts the body's encrypt field, reads
 * the text with both Gson and org.json, and builds the PartnerApps list from the JSON array. When
 * status is "1" it replaces the stored offers, and it then saves the latest offer string into
 * preferences. Whether or not any of that succeeds, it calls SyncCompletion.onSynced and quits the
 * thread it was handed, so that thread cannot be reused.
 */
package com.valmenex;

import android.content.Context;
import android.os.HandlerThread;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.valmenex.database.PartnerApps;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public final class OffersResponseTask implements Runnable {
    public final OffersSyncer syncer;
    public final Response response;
    public final HandlerThread thread;

    public OffersResponseTask(OffersSyncer syncer, Response response, HandlerThread handler) {
        this.syncer = syncer;
        this.response = response;
        this.thread = handler;
    }

    @Override
    public void run() {
        OffersSyncer syncer = this.syncer;
        Context context = syncer.context;
        PartnerAppsDao dao = syncer.dao;
        try {
            // body() is null for an unsuccessful response. The resulting exception lands in the
            // outer catch, and only the final completion steps run.
            ApiResponse apiResponse = (ApiResponse) this.response.body();

            String decrypted = new String(syncer.decryptor.decrypt(apiResponse.getEncrypt()));
            JSONObject obj = new JSONObject(decrypted);
            Gson gson = new Gson();
            ResponseModel responseModel = gson.fromJson(decrypted, ResponseModel.class);
            // getJSONArray throws when "offers" is missing. Control then jumps to the outer catch
            // before the database or preferences are touched.
            JSONArray jsonArray = obj.getJSONArray("offers");
            if (jsonArray.length() > 0) {
                ArrayList arrayList = new ArrayList();
                // Every key is read with a strict getter, so one missing or mistyped field
                // abandons the whole batch. For example, if the second of three offers lacks
                // "package_id", no offers are stored.
                for (int i = 0; i < jsonArray.length(); i++) {
                    PartnerApps partnerApps = new PartnerApps(jsonArray.getJSONObject(i).getInt("task_offer_id"), jsonArray.getJSONObject(i).getString("task_offer_name"), jsonArray.getJSONObject(i).getString("package_id"), jsonArray.getJSONObject(i).getInt("is_installed"), jsonArray.getJSONObject(i).getString("install_time"), jsonArray.getJSONObject(i).getInt("conversion_id"), jsonArray.getJSONObject(i).getString("last_completion_time"), jsonArray.getJSONObject(i).getString("offer_type_id"), jsonArray.getJSONObject(i).getInt("is_completed"), jsonArray.getJSONObject(i).getString("destination_url"), jsonArray.getJSONObject(i).getInt("destination_url_match_type"));
                    arrayList.add(partnerApps);
                }
                // The org.json list replaces Gson's offers only when the array is non-empty;
                // otherwise getOffers keeps what Gson parsed.
                responseModel.setOffers(arrayList);
            }
            if (responseModel.getStatus().equals("1")) {
                // Replace the stored offers with the ones from the response
                try {
                    // resetOffers runs in its own transaction before the insert transaction. If
                    // the insert then fails, the reset stays applied and no new rows are added.
                    dao.resetOffers();
                    if (responseModel.getOffers() != null && !responseModel.getOffers().isEmpty()) {
                        ArrayList offers = responseModel.getOffers();
                        RoomDatabase database = dao.database;
                        // The insert is wrapped by hand because the inserter does not open a
                        // transaction itself; endTransaction in the finally rolls back unless
                        // setTransactionSuccessful was reached.
                        database.assertNotSuspendingTransaction();
                        database.beginTransaction();
                        try {
                            dao.inserter.insert(offers);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            try {
                PreferenceStore preferenceStore = new PreferenceStore(context);
                // A null or empty latest offer is stored as "", so the key is written whenever the
                // preference store opens.
                preferenceStore.putString("LATEST_ONGOING_OFFER", AppUtils.isNullOrEmpty(responseModel.getLatest_offer()) ? "" : responseModel.getLatest_offer());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // Always reached, because every exception above is caught.
        SyncCompletion.onSynced(context, dao);
        this.thread.quit();
    }
}
