package com.alvarel.caterpillar.analytics

/**
 * One analytics event: who, when, and its properties.
 */
data class EventPayload(
    val name: String,
    val userId: String,
    val timestamp: Long = System.currentTimeMillis(),
    val properties: Map<String, String> = emptyMap()
)
