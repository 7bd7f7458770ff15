/*
 * Stand-in for com.onesignal.OneSignal (OneSignal 4.x push SDK, which needs OneSignal's servers).
 * It logs what it is given to Logcat at the chosen level; no push message ever arrives here.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;

    private OneSignal() {
    }

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
        logCatLevel = inLogCatLevel;
    }

    public static void initWithContext(Context context) {
        log("initWithContext: " + context.getPackageName());
    }

    public static void setAppId(String newAppId) {
        log("setAppId: " + newAppId);
    }

    private static void log(String message) {
        if (logCatLevel == LOG_LEVEL.VERBOSE) {
            Log.v("OneSignal", message);
        }
    }
}
