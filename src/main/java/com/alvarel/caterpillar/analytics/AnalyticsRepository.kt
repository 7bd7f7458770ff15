/*
 * Turns two callback-based Retrofit requests into suspend calls that return a SendResult. Each
 * method builds its call and enqueues it with a callback wrapper holding the continuation, so the
 * coroutine stays suspended until that callback resumes it. postEvent sends serialized metadata
 * plus a plain-text body. postPayload encrypts the serialized device log, wraps the ciphertext in
 * JSON, and sends it with the encryption's meta params and the key. One shared instance is built
 * eagerly and exposed to Kotlin and Java.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.JsonObject
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AnalyticsRepository(val retrofitClient: RetrofitClient) :
    AnalyticsSender {

    override suspend fun postEvent(
        eventName: String,
        event: EventPayload
    ): SendResult {
        return suspendCancellableCoroutine {continuation ->

            val eventCall = retrofitClient.service().postEvent(
                EventSerializer.serializeMeta(event),
                EventSerializer.serializeBody(event).toRequestBody("text/plain".toMediaType())
            )
            eventCall.enqueue(CallbackAdapter(EventCallback(continuation, eventName)))
        }

    }


    override suspend fun postPayload(
        key: String,
        token: String,
        device: DeviceLog,
    ): SendResult {
        return suspendCancellableCoroutine {continuation ->
            val encryptedDevice = PayloadEncryptor.encrypt(key, EventSerializer.serializeDevice(device))
            val metaParams = encryptedDevice.first
            // The body is the JSON text {"payload": ciphertext}, sent as text/plain rather than as
            // JSON.
            val payload = JsonObject().apply {
                addProperty("payload", encryptedDevice.second)
            }

            val payloadCall = retrofitClient.service().postPayload(
                metaParams,
                key,
                payload.toString().toRequestBody("text/plain".toMediaType())
            )

            payloadCall.enqueue(CallbackAdapter(PayloadCallback(continuation, token)))
        }

    }



    object InstanceProvider {
        @JvmStatic
        fun getInstance(): AnalyticsRepository {
            return instance
        }
    }

    companion object {
        @JvmField
        val instance: AnalyticsRepository = AnalyticsRepository(RetrofitClient())
    }
}
