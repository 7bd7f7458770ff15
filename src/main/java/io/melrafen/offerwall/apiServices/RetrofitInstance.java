/*
 * Builds ApiServices instances in two ways. getApiServices lazily creates one shared Retrofit with
 * 40-second timeouts, a header interceptor, main-thread callbacks and Gson, and caches it and the
 * service in static fields. Later calls reuse these and ignore their context argument.
 * getScalarsApiServices builds a fresh Retrofit on every call with a default OkHttp client and no
 * interceptor. Both read the base URL from the melrafen.base.url system property, falling back to
 * a fixed address.
 */
package io.melrafen.offerwall.apiServices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valmenex.ApiHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitInstance {

    /**
     * Both are set on the first getApiServices call and reused afterwards; only the context of
     * that first call reaches the interceptor.
     */
    public static Retrofit retrofit = null;
    public static ApiServices apiServices = null;

    public static ApiServices getApiServices(Context context) {
        if (apiServices == null) {
            if (retrofit == null) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                        .connectTimeout(40, TimeUnit.SECONDS)
                        .writeTimeout(40, TimeUnit.SECONDS)
                        .readTimeout(40, TimeUnit.SECONDS);

                clientBuilder.addInterceptor(new ApiHeaderInterceptor(context));

                OkHttpClient client = clientBuilder.build();

                retrofit = new Retrofit.Builder()
                        .client(client)
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                        .baseUrl(System.getProperty("melrafen.base.url", "https://ow-api.melrafen.io/api/v1/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            apiServices = retrofit.create(ApiServices.class);
        }

        return apiServices;
    }

    public static ApiServices getScalarsApiServices() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("melrafen.base.url", "https://ow-api.melrafen.io/api/v1/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        // create the api service
        return retrofit.create(ApiServices.class);
    }

}
