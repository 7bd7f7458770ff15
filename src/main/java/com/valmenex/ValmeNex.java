/*
 * Process-wide singleton that holds the app id, user id and advertising id and keeps the wall
 * closed until the server accepts the app id. init stores the ids and starts InitAdsTask, after
 * which validateAppId runs. A status of "1" marks the SDK initialized, saves the ids and starts an
 * offer sync. open and openDetailsScreen build the wall URL and start PlaytimeOfferWallActivity
 * only after that. setTimer and stopTimer keep one usage countdown at a time, and destroy clears
 * it all.
 */
package com.valmenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;
import com.valmenex.listeners.OfferWallInitListener;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;
import com.valmenex.network.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The offer wall SDK: init checks the app id with the offer wall server (RetrofitProvider), then
 * open shows the wall in PlaytimeOfferWallActivity.
 */
public final class ValmeNex {
    /**
     * destroy replaces this with a fresh object, so a reference kept from before then no longer
     * matches getInstance.
     */
    private static ValmeNex instance;

    public Context context;
    public String appId;
    public String userId;
    /**
     * Sent as an empty gaid parameter while still null.
     */
    public String gaIdStr;
    public boolean isOngoingOfferFound;
    private OfferWallInitListener initListener;
    /**
     * initializing turns away a second init while a check is pending. initialized is set only by a
     * status of "1" and is never cleared on this object.
     */
    private boolean initializing;
    private boolean initialized;
    private UsageDialogHelper usageDialogHelper;

    public static synchronized ValmeNex getInstance() {
        if (instance == null) {
            instance = new ValmeNex();
        }
        return instance;
    }

    /** The name of the SDK's preferences file. */
    public String getPName() {
        return "ValmeNexPrefs";
    }

    public void init(Context context, String appId, String userId, OfferWallInitListener listener) {
        // After a successful init, calling again is not blocked and repeats the whole check with
        // the new ids.
        if (initializing) {
            listener.onAlreadyInitializing();
            return;
        }
        if (AppUtils.isNullOrEmpty(appId) || AppUtils.isNullOrEmpty(userId)) {
            listener.onInitFailed("App id and user id are required");
            return;
        }
        // The application context is kept because the singleton outlives any activity.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.userId = userId;
        this.initListener = listener;
        this.initializing = true;
        new InitAdsTask(this, this.context).execute();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Runs on the main thread once InitAdsTask has read the advertising id: the server answers
     * status "1" for a known app id.
     */
    public void validateAppId() {
        RetrofitProvider.getClient().create(ApiInterface.class).validateAppId().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                String status = null;
                try {
                    // A null body, a failed decryption or bad JSON all land in the catch with
                    // status still null, which reports "Invalid app id".
                    String json = new String(new AesDecryptor(appId).decrypt(response.body().getEncrypt()));
                    status = new Gson().fromJson(json, ResponseModel.class).getStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared before the listener runs, so a listener can call init again.
                initializing = false;
                if ("1".equals(status)) {
                    initialized = true;
                    // OffersSyncer.sync reads these saved ids, so the sync started just below can
                    // send its request.
                    context.getSharedPreferences(getPName(), Context.MODE_PRIVATE).edit().putString("APP_ID", appId)
                            .putString("USER_ID", userId).apply();
                    initListener.onInitSuccess();
                    OffersSyncer.sync(context);
                } else {
                    initListener.onInitFailed("Invalid app id");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                initializing = false;
                // String.valueOf turns a null message into the text "null" instead of throwing.
                initListener.onInitFailed(String.valueOf(t.getMessage()));
            }
        });
    }

    public void open(Activity activity) {
        open(activity, "0");
    }

    /** Opens the wall on the tab named by tab ("1" to "3"; "0" is the main tab). */
    public void open(Activity activity, String tab) {
        startWall(activity, wallUrl().appendQueryParameter("tab", tab), false);
    }

    public void openDetailsScreen(Activity activity, String offerId) {
        startWall(activity, wallUrl().appendQueryParameter("offer_id", offerId), true);
    }

    private Uri.Builder wallUrl() {
        // The URL is the base address with "wall" appended, plus app_id, user_id and gaid query
        // parameters encoded by Uri.Builder; open then adds tab, and openDetailsScreen adds
        // offer_id.
        return Uri.parse(RetrofitProvider.baseUrl() + "wall").buildUpon()
                .appendQueryParameter("app_id", appId).appendQueryParameter("user_id", userId)
                .appendQueryParameter("gaid", gaIdStr == null ? "" : gaIdStr);
    }

    private void startWall(Activity activity, Uri.Builder url, boolean details) {
        // Before a successful init, this only logs an error: no screen opens and the caller gets
        // no signal.
        if (!initialized) {
            Log.e("ValmeNex", "ValmeNex is not initialized");
            return;
        }
        activity.startActivity(new Intent(activity, PlaytimeOfferWallActivity.class)
                .putExtra("url", url.build().toString()).putExtra("isDetails", details));
    }

    /**
     * Starts the one-minute usage check of the app that launchTrackedApp opened last.
     */
    public void setTimer() {
        // The DAO query below runs on the calling thread; only the timer start is moved to the
        // main thread.
        final String packageName = context.getSharedPreferences(getPName(), Context.MODE_PRIVATE).getString("TRACKED_PACKAGE", "");
        PartnerApps offer = null;
        // When several incomplete offers share the package, the last one in the list is used.
        for (Object stored : AppDatabase.getInstance(context).offerDao().getIncompleteOffers()) {
            if (packageName.equals(((PartnerApps) stored).package_id)) {
                offer = (PartnerApps) stored;
            }
        }
        if (offer == null) {
            return;
        }
        final PartnerApps trackedOffer = offer;
        // Posted to the main Looper because UsageDialogHelper.start needs a Looper thread.
        // stopTimer runs first, so a new countdown replaces the old one rather than running beside
        // it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                stopTimer();
                usageDialogHelper = new UsageDialogHelper(context, packageName, trackedOffer);
                usageDialogHelper.start();
            }
        });
    }

    public void stopTimer() {
        // Clearing the reference afterwards makes a second call do nothing.
        if (usageDialogHelper != null && usageDialogHelper.countDownTimer != null) {
            usageDialogHelper.countDownTimer.cancel();
            usageDialogHelper.countDownTimer = null;
        }
    }

    /** At logout: stops the tracking and forgets the user. */
    public void destroy() {
        if (context != null) {
            UsageTrackingController.cancelUsageTracking(context);
            // Clearing the whole file also drops APP_ID, so OffersSyncer.sync sends nothing until
            // init succeeds again.
            context.getSharedPreferences(getPName(), Context.MODE_PRIVATE).edit().clear().apply();
        }
        stopTimer();
        // The next getInstance builds a new object with every flag reset.
        instance = null;
    }
}
