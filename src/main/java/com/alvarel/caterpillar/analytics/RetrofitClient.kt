/*
 * Builds one Retrofit service for the analytics endpoints on first use and hands that same
 * instance to every caller. The endpoints use only OkHttp body types, which Retrofit handles
 * without a converter factory.
 */
package com.alvarel.caterpillar.analytics

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The analytics server. Its address is the system property "alvarel.analytics.url" when set.
 */
class RetrofitClient {

    interface AnalyticsService {
        @POST("event")
        fun postEvent(@QueryMap meta: Map<String, String>, @Body body: RequestBody): Call<ResponseBody>

        @POST("payload")
        fun postPayload(
            @QueryMap meta: Map<String, String>,
            @Header("key") key: String,
            @Body body: RequestBody
        ): Call<ResponseBody>
    }

    /**
     * Lazy, so the system property is read once at first access; later changes to it do not move
     * the client.
     */
    private val analyticsService: AnalyticsService by lazy {
        // Retrofit requires this base URL to end in a slash; "event" and "payload" resolve against
        // it.
        Retrofit.Builder()
            .baseUrl(System.getProperty("alvarel.analytics.url", "https://analytics.alvarel.example/"))
            .client(OkHttpClient())
            .build()
            .create(AnalyticsService::class.java)
    }

    fun service(): AnalyticsService = analyticsService
}
