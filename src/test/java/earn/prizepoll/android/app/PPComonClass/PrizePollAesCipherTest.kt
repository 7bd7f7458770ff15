package earn.prizepoll.android.app.PPComonClass

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PrizePollAesCipherTest {

    @Test
    fun requestEnvelopeRoundTrips() {
        val json = """{"userId":"7","name":"Jane"}"""
        val hex = PrizePollAesCipher.bytesToHex(PrizePollAesCipher().encrypt(json))!!
        assertEquals(0, hex.length % 32)
        assertEquals(json, String(PrizePollAesCipher().decrypt(hex)).trimEnd())
    }

    @Test
    fun emptyTextIsRefused() {
        assertThrows(Exception::class.java) { PrizePollAesCipher().encrypt("") }
        assertThrows(Exception::class.java) { PrizePollAesCipher().decrypt("") }
    }
}
