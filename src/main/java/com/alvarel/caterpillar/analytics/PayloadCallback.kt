/*
 * Turns the outcome of a device-payload post into a SendResult keyed by the token, through the
 * shared sendResult, and resumes the waiting coroutine only while it is active.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * Resumes AnalyticsRepository.postPayload with the outcome for the device token.
 */
class PayloadCallback(
    private val continuation: CancellableContinuation<SendResult>,
    private val token: String
) : (Response<ResponseBody>?, Throwable?) -> Unit {
    override fun invoke(response: Response<ResponseBody>?, error: Throwable?) {
        if (continuation.isActive) continuation.resume(sendResult(token, response, error))
    }
}
