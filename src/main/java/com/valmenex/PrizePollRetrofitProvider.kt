/*
 * Supplies network objects from a source object, chosen by mode. Mode 0 builds a Retrofit
 * instance, mode 1 creates the PrizePollNetwork API from the source's lazy Retrofit, and any other
 * mode returns the source unchanged. Modes 0 and 1 require source to be a PrizePollClient.
 */
package com.valmenex

import com.google.gson.GsonBuilder

import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollNetwork

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PrizePollRetrofitProvider(
    private val source: Any,
    private val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            // The base URL can be overridden with the prizepoll.base.url system property. Gson is
            // set to lenient so slightly malformed JSON still parses. The OkHttp client comes from
            // the client's own lazy value.
            0 -> Retrofit.Builder()
                .baseUrl(System.getProperty("prizepoll.base.url", "https://service.example/Api/app100/"))
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .setLenient()
                            .create()
                    )
                )
                .client((source as PrizePollClient).lazyOkHttpClient.value)
                .build()
            1 -> (source as PrizePollClient).lazyRetrofit.value.create(PrizePollNetwork::class.java)
            else -> source
        }
    }
}
