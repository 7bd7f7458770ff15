/*
 * Stand-in for com.alvarel.sdkone.offerwall.OfferWall, the public API of an outside offerwall SDK
 * (ad service, not served). init succeeds for a config with an app id; launch reports the wall
 * shown and then closed. Listeners are called on the main thread, after the call returns.
 */
package com.alvarel.sdkone.offerwall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.errors.InitError;

public final class OfferWall {
    private static OfferWallConfig config;

    private OfferWall() {
    }

    public static synchronized void init(OfferWallConfig offerWallConfig, OfferWallInitListener listener) {
        if (offerWallConfig.appId == null || offerWallConfig.appId.trim().isEmpty()) {
            post(() -> listener.onInitFailed(new InitError()));
            return;
        }
        config = offerWallConfig;
        post(listener::onInitSuccess);
    }

    public static synchronized boolean isSDKInitialized() {
        return config != null;
    }

    public static synchronized void launch(Activity activity, OfferWallListener listener) {
        if (config == null) {
            post(() -> listener.onFailed("OfferWall is not initialized"));
            return;
        }
        post(listener::onOfferWallShowed);
        post(listener::onOfferWallClosed);
    }

    public static synchronized void destroy() {
        config = null;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
