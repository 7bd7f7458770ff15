/*
 * Stand-in for com.alvarel.sdkone.offerwall.OfferWall, the public API of an outside offerwall SDK
 * (ad service, not served). init succeeds for a config with an app id and posts the device's data,
 * sealed under the app id; launch posts the wall-shown and wall-closed events and reports the wall
 * shown and then closed. Both posts go through the SDK's analytics module
 * (com.alvarel.caterpillar.analytics). Listeners are called on the main thread, after the call returns.
 */
package com.alvarel.sdkone.offerwall;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;

import com.alvarel.caterpillar.analytics.AnalyticsRepository;
import com.alvarel.caterpillar.analytics.DeviceLog;
import com.alvarel.caterpillar.analytics.EventPayload;
import com.alvarel.caterpillar.analytics.SendResult;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.errors.InitError;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class OfferWall {
    private static OfferWallConfig config;

    /** Hears how an analytics post went; the SDK only logs it. */
    private static final Continuation<SendResult> LOGGED = new Continuation<SendResult>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            Log.d("OfferWall", "analytics: " + result);
        }
    };

    private OfferWall() {
    }

    public static synchronized void init(OfferWallConfig offerWallConfig, OfferWallInitListener listener) {
        if (offerWallConfig.appId == null || offerWallConfig.appId.trim().isEmpty()) {
            post(() -> listener.onInitFailed(new InitError()));
            return;
        }
        config = offerWallConfig;
        post(listener::onInitSuccess);
        new Thread(() -> postDevice(offerWallConfig)).start();
    }

    public static synchronized boolean isSDKInitialized() {
        return config != null;
    }

    public static synchronized void launch(Activity activity, OfferWallListener listener) {
        if (config == null) {
            post(() -> listener.onFailed("OfferWall is not initialized"));
            return;
        }
        postEvent("wall_shown");
        post(listener::onOfferWallShowed);
        postEvent("wall_closed");
        post(listener::onOfferWallClosed);
    }

    public static synchronized void destroy() {
        config = null;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static void postEvent(String name) {
        EventPayload event = new EventPayload(name, config.uniqueId, System.currentTimeMillis(),
                Collections.singletonMap("app_id", config.appId));
        AnalyticsRepository.instance.postEvent(name, event, LOGGED);
    }

    /**
     * Posts the device's data, sealed under the app id. Runs off the main thread, as the advertising
     * id needs; the browser and its version come from the WebView's user agent.
     */
    private static void postDevice(OfferWallConfig offerWallConfig) {
        try {
            Context context = offerWallConfig.context;
            String advId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            Matcher chrome = Pattern.compile("Chrome/(\\d+)").matcher(WebSettings.getDefaultUserAgent(context));
            boolean isChrome = chrome.find();
            Matcher release = Pattern.compile("\\d+(\\.\\d+)?").matcher(Build.VERSION.RELEASE);
            float osVersion = release.find() ? Float.parseFloat(release.group()) : 0f;
            DeviceLog device = new DeviceLog(isChrome ? "Chrome" : "", isChrome ? Integer.parseInt(chrome.group(1)) : 0,
                    osVersion, advId, "android", Build.MODEL, "Android");
            AnalyticsRepository.instance.postPayload(offerWallConfig.appId, advId, device, LOGGED);
        } catch (Exception e) {
            Log.w("OfferWall", "device data not sent", e);
        }
    }
}
