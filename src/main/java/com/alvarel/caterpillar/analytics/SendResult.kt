package com.alvarel.caterpillar.analytics

/**
 * The outcome of a send, for the event name or device token it was made for.
 */
sealed class SendResult {
    abstract val id: String

    data class Success(override val id: String, val code: Int) : SendResult()

    data class Failure(override val id: String, val error: String) : SendResult()
}
