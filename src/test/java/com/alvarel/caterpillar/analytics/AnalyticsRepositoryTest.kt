package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetAddress
import java.net.ServerSocket

/** The analytics module's error path: a server that can't be reached. */
class AnalyticsRepositoryTest {

    @Test
    fun unreachableServerGivesAFailure() {
        val port = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("alvarel.analytics.url", "http://127.0.0.1:$port/")
        val result = runBlocking { AnalyticsRepository.instance.postEvent("wall_shown", EventPayload("wall_shown", "7")) }
        assertEquals(SendResult.Failure::class.java, result.javaClass)
        assertEquals("wall_shown", result.id)
    }
}
