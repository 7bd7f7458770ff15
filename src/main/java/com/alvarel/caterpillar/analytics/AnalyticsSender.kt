package com.alvarel.caterpillar.analytics

/**
 * Sends analytics: an event, or the encrypted device data.
 */
interface AnalyticsSender {
    suspend fun postEvent(eventName: String, event: EventPayload): SendResult

    suspend fun postPayload(key: String, token: String, device: DeviceLog): SendResult
}
