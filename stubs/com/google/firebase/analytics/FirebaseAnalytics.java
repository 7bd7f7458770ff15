/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Google Analytics for Firebase,
 * which uploads to Google's servers). Events go to Logcat under the tag "FirebaseAnalytics"; the
 * app instance id is made once and kept in the app's own preferences.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {
    private final SharedPreferences store;

    private FirebaseAnalytics(Context context) {
        store = context.getSharedPreferences("firebase_analytics_standin", Context.MODE_PRIVATE);
    }

    /** Each call wraps the current application's preferences, so the id follows the app's data. */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics(context.getApplicationContext());
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "Logging event: " + name + " " + params);
    }

    public Task<String> getAppInstanceId() {
        String id = store.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("app_instance_id", id).apply();
        }
        return Tasks.forResult(id);
    }

    public static final class Param {
        public static final String VALUE = "value";
        public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";

        private Param() {
        }
    }
}
