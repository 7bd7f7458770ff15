/*
 * Runs MelraFen initialisation in two phases that share state through the MelraFen object. A mode
 * 0 instance reads the advertising id and android_id, then posts a mode 1 instance to the main
 * handler. The mode 1 instance logs the ids, queues a UtilityRunnable on the MelraFen executor and
 * notifies the listener. The initialized flag tells the second phase whether the first completed.
 * If the advertising id cannot be read, mode 0 stores a placeholder and finishes the work itself,
 * without posting.
 */
package com.valmenex;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.melrafen.offerwall.MelraFen;

import java.io.IOException;

/**
 * Two-step MelraFen setup chosen by mode. Mode 0 reads the advertising id and android_id. Mode 1 or
 * any other value starts UtilityRunnable and notifies the callback.
 */
public final class MelraFenInitTask implements Runnable {
    public final int mode;
    public final MelraFen melraFen;
    /**
     * Along each path through the two phases, this listener is called exactly once.
     */
    public final MelraFen.InitialisationListener callback;

    public MelraFenInitTask(MelraFen melraFen, MelraFen.InitialisationListener callback, int i) {
        this.mode = i;
        this.melraFen = melraFen;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MelraFen melraFen = this.melraFen;
        MelraFen.InitialisationListener callback = this.callback;
        switch (i) {
            case 0:
                Context context = melraFen.context;
                try {
                    // getAdvertisingIdInfo blocks on Google Play services and must not be called
                    // on the main thread, so a mode 0 instance has to run on a background thread.
                    melraFen.gaId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    // The flag is set only after getId returns, so on the success path it tells
                    // mode 1 that the id was read.
                    melraFen.initialized = true;
                    melraFen.deviceId =
                            Settings.Secure.getString(
                                    context.getContentResolver(), "android_id");
                    // Posting to mainHandler means that on the success path the listener runs on
                    // the main thread.
                    melraFen.mainHandler.post(new MelraFenInitTask(melraFen, callback, 1));
                    return;
                } catch (GooglePlayServicesNotAvailableException
                         | GooglePlayServicesRepairableException
                         | IOException e) {
                    // This path logs the gaId and deviceId held before the marker below is set.
                    Log.i(
                            "melrafen offerwall",
                            "melrafen initialized successfully with GAID: "
                                    + melraFen.gaId
                                    + " and deviceId: "
                                    + melraFen.deviceId);
                    // The placeholder here differs from the one mode 1 uses, so stored ids tell
                    // the exception path apart from the uninitialised path.
                    melraFen.gaId = "null-1";
                    melraFen.initialized = true;
                    melraFen.deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    melraFen.executor.execute(new UtilityRunnable(melraFen, 1));
                    // On this path the listener runs on whatever thread ran mode 0, not on the
                    // main handler.
                    callback.onInitialised();
                    return;
                }
            default:
                // A false flag means this instance ran without a mode 0 pass having set it.
                if (melraFen.initialized) {
                    Log.i(
                            "melrafen offerwall",
                            "melrafen initialized successfully with GAID: "
                                    + melraFen.gaId
                                    + " and deviceId: "
                                    + melraFen.deviceId);
                    melraFen.executor.execute(new UtilityRunnable(melraFen, 1));
                    callback.onInitialised();
                    return;
                } else {
                    Log.i(
                            "melrafen offerwall",
                            "melrafen initialized successfully with GAID: "
                                    + melraFen.gaId
                                    + " and deviceId: "
                                    + melraFen.deviceId);
                    // Only the advertising id gets a placeholder here; deviceId keeps whatever
                    // value MelraFen already held.
                    melraFen.gaId = "null-0";
                    melraFen.executor.execute(new UtilityRunnable(melraFen, 1));
                    callback.onInitialised();
                    return;
                }
        }
    }
}
