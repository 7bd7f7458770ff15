/*
 * Runs on each OkHttp request and sends a copy with identity headers added. It reads ValmeNex's
 * current fields and, for app and user ids, falls back to the preferences file named by getPName.
 * A missing or blank value leaves its header out rather than sending it empty.
 */
package com.valmenex;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the caller's identity to every request: package name, app id, user id and advertising id
 * (from ValmeNex, or the ids saved by its last init).
 */
public final class ApiHeaderInterceptor implements Interceptor {
    private final Context context;

    public ApiHeaderInterceptor(Context context) {
        // Kept as the application context so a passed activity is not held; a null context means
        // no package header and no saved-id fallback.
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ValmeNex sdk = ValmeNex.getInstance();
        Request.Builder request = chain.request().newBuilder();
        SharedPreferences prefs = context == null ? null : context.getSharedPreferences(sdk.getPName(), Context.MODE_PRIVATE);
        if (context != null) {
            request.header("package-name", context.getPackageName());
        }
        // The live field wins; the saved value is used only while it is null. The advertising id
        // has no saved fallback.
        header(request, "app-id", sdk.appId != null ? sdk.appId : prefs == null ? null : prefs.getString("APP_ID", null));
        header(request, "user-id", sdk.userId != null ? sdk.userId : prefs == null ? null : prefs.getString("USER_ID", null));
        header(request, "gaid", sdk.gaIdStr);
        return chain.proceed(request.build());
    }

    /**
     * Request.Builder.header replaces any header of the same name the request already carries.
     */
    private static void header(Request.Builder request, String name, String value) {
        if (!AppUtils.isNullOrEmpty(value)) {
            request.header(name, value);
        }
    }
}
