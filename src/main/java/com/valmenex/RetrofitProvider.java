package com.valmenex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The offer wall server's client. Its address is the system property "valmenex.base.url" when set.
 */
public final class RetrofitProvider {
    private static Retrofit retrofit;

    private RetrofitProvider() {
    }

    public static String baseUrl() {
        return System.getProperty("valmenex.base.url", "https://api.valmenex.example/");
    }

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl())) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .addInterceptor(new ApiHeaderInterceptor(ValmeNex.getInstance().context))
                    .build();
            // Replies are handled on the main thread, as Retrofit does on a device.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl()).client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
