package com.alvarel.caterpillar.analytics

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a Retrofit outcome, a response or an error, to one function.
 */
class CallbackAdapter<T>(private val callback: (Response<T>?, Throwable?) -> Unit) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) = callback(response, null)

    override fun onFailure(call: Call<T>, t: Throwable) = callback(null, t)
}
