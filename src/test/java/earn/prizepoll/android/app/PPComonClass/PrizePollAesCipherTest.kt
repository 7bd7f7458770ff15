/*
 * Checks that the app's cipher turns request text into hex and back unchanged, and that it throws
 * on empty input.
 */
package earn.prizepoll.android.app.PPComonClass

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PrizePollAesCipherTest {

    @Test
    fun requestEnvelopeRoundTrips() {
        // Text outside ASCII takes more bytes than characters; the padding counts the bytes.
        for (json in listOf("""{"userId":"7","name":"Jane"}""", """{"userId":"7","name":"Zoë"}""")) {
            val hex = PrizePollAesCipher.bytesToHex(PrizePollAesCipher().encrypt(json))!!
            // Each byte is two hex characters, so a length divisible by 32 means the output is
            // whole 16-byte blocks.
            assertEquals(0, hex.length % 32)
            // trimEnd removes the padding that decryption leaves at the end.
            assertEquals(json, String(PrizePollAesCipher().decrypt(hex), Charsets.UTF_8).trimEnd())
        }
    }

    @Test
    fun emptyTextIsRefused() {
        assertThrows(Exception::class.java) { PrizePollAesCipher().encrypt("") }
        assertThrows(Exception::class.java) { PrizePollAesCipher().decrypt("") }
    }
}
