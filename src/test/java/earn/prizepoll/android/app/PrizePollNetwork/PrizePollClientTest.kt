/*
 * Runs the app's backend client against a replacement server that is started fresh for each test.
 * Each request is sent as JSON that is encrypted and hex-encoded, and the reply's encrypt field is
 * decrypted back to text. Registration returns a token that a later call succeeds with, while an
 * unknown token comes back as logged out.
 */
package earn.prizepoll.android.app.PrizePollNetwork

import com.google.gson.Gson
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPResponse.LoginResponse.LoginResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import server.ReplacementServer

/** The backend client against the replacement server, through the app's own envelope. */
class PrizePollClientTest {
    private lateinit var server: ReplacementServer

    @Before
    fun start() {
        server = ReplacementServer.start(0)
        // Points the client at this test's server; it is set before call() builds a
        // PrizePollClient.
        System.setProperty("prizepoll.base.url", server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    /**
     * The token may be null, as it is before registration; the method returns the decrypted reply
     * as text.
     */
    private fun call(token: String?, label: String, params: JSONObject): String {
        val hex = PrizePollAesCipher.bytesToHex(PrizePollAesCipher().encrypt(params.toString()))
        val reply = PrizePollClient().getApiService().apiCall(token, "42", label, hex).execute().body()!!
        return String(PrizePollAesCipher().decrypt(reply.encrypt))
    }

    @Test
    fun registrationRepliesWithTheUserAndAToken() {
        val params = JSONObject().put("PQ1LBA7", "Jane").put("FC4LSS1", "Doe").put("YU5AUX2", "jane@example.com")
        val login = Gson().fromJson(call(null, "JANEDOE", params), LoginResponse::class.java)
        assertEquals("1", login.active)
        assertNotEquals("", login.useridtoken)
        assertEquals("jane@example.com", login.userlist.usermail)
        // A second call sent with the token from registration is accepted.
        assertEquals("1", JSONObject(call(login.useridtoken, "AMBALIKA", JSONObject())).getString("active"))
    }

    @Test
    fun anUnknownTokenIsLoggedOut() {
        assertEquals("5", JSONObject(call("no-such-token", "AMBALIKA", JSONObject())).getString("active"))
    }
}
