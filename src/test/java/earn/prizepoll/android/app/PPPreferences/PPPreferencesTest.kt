package earn.prizepoll.android.app.PPPreferences

import earn.prizepoll.android.app.AppTest
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Values the sign-in screens store under one name and later screens read under another. */
class PPPreferencesTest : AppTest() {

    @Test
    fun whatSignInStoresIsReadBackByTheScreensThatUseIt() {
        signIn()
        idleUntil("the home data") { !PPCommonFunction().isBlankOrNull(PPPreferences().getHomeData()) }
        val prefs = PPPreferences()
        assertTrue(prefs.isLoggedIn())
        for (value in listOf(prefs.getUserId(), prefs.getFmcToken(), prefs.getAdId(),
                prefs.preferences.getString("ApplicationInstanceID"), prefs.preferences.getString("Name"))) {
            assertFalse(PPCommonFunction().isBlankOrNull(value))
        }
        assertEquals(serverCall("AMBALIKA", prefs.getToken()).getString("earningPoint"), prefs.getEarningCoin())
        // The file is named by the resource's text, which a rebuild keeps, not by its generated id.
        assertEquals(prefs.getUserId(), RuntimeEnvironment.getApplication().getSharedPreferences("PrizePollPreferences", 0).getString("UserID", null))
    }
}
