/*
 * Turns the Retrofit outcome of an event post into a SendResult keyed by the event name and
 * resumes the waiting coroutine with it; sendResult is shared with PayloadCallback.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * Resumes AnalyticsRepository.postEvent with the outcome for the event.
 */
class EventCallback(
    private val continuation: CancellableContinuation<SendResult>,
    private val eventName: String
) : (Response<ResponseBody>?, Throwable?) -> Unit {
    override fun invoke(response: Response<ResponseBody>?, error: Throwable?) {
        // The isActive check skips a cancelled or already resumed continuation.
        if (continuation.isActive) continuation.resume(sendResult(eventName, response, error))
    }
}

/**
 * Only a 2xx response is a Success. A 404 gives Failure(id, "HTTP 404"); with no response and an
 * error without a message, the text is "HTTP null".
 */
internal fun sendResult(id: String, response: Response<*>?, error: Throwable?): SendResult =
    if (response != null && response.isSuccessful) SendResult.Success(id, response.code())
    else SendResult.Failure(id, error?.message ?: "HTTP ${response?.code()}")
