package com.alvarel.caterpillar.analytics

import com.google.gson.Gson

/**
 * Turns events and device data into what the analytics server reads: the event's identity as
 * query parameters, its properties and the device data as JSON.
 */
object EventSerializer {
    private val gson = Gson()

    fun serializeMeta(event: EventPayload): Map<String, String> =
        mapOf("name" to event.name, "uid" to event.userId, "ts" to event.timestamp.toString())

    fun serializeBody(event: EventPayload): String = gson.toJson(event.properties)

    fun serializeDevice(device: DeviceLog): String = gson.toJson(device)
}
