/*
 * Fetches the user's offer list from the server once an app id is stored, and hands each reply to
 * OffersResponseTask on a new background thread. Retrofit delivers callbacks on the main thread
 * (see RetrofitProvider), so parsing and storing happen on that worker thread instead. The fields
 * are public so that task can reach the context, DAO and decryptor.
 */
package com.valmenex;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.valmenex.database.AppDatabase;
import com.valmenex.models.ApiResponse;
import com.valmenex.network.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the user's offers from the offer wall server; OffersResponseTask stores them off the
 * main thread.
 */
public final class OffersSyncer implements Callback<ApiResponse> {
    /**
     * Application context, so the syncer does not hold on to the screen that started the sync.
     */
    public final Context context;
    public final PartnerAppsDao dao;
    public final AesDecryptor decryptor;

    public OffersSyncer(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.dao = AppDatabase.getInstance(context).offerDao();
        this.decryptor = new AesDecryptor(appId);
    }

    /** Does nothing before the first successful init, which saves the app id. */
    public static void sync(Context context) {
        String appId = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getString("APP_ID", "");
        // APP_ID is written only after a successful validateAppId and erased by destroy, so before
        // init or after logout no request is sent.
        if (!AppUtils.isNullOrEmpty(appId)) {
            RetrofitProvider.getClient().create(ApiInterface.class).getOffers().enqueue(new OffersSyncer(context, appId));
        }
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Runs for every HTTP reply, error statuses included; each reply gets its own named
        // thread, which is passed to the task along with a Handler on its Looper.
        HandlerThread thread = new HandlerThread("OffersSync");
        thread.start();
        new Handler(thread.getLooper()).post(new OffersResponseTask(this, response, thread));
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // Nothing is retried; the next sync comes from another trigger, such as the periodic work
        // or a usage report.
        t.printStackTrace();
    }
}
