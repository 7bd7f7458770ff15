package earn.prizepoll.android.app.Activity

import earn.prizepoll.android.app.AppTest
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J1 open the app, J2 consent, J3 Google sign-in and registration. */
class StartAndSignInTest : AppTest() {

    /** Consent, sign-in and registration as a new user does them, ending on Home. */
    fun signIn(referCode: String = ""): HomeActivity {
        val consent = next(ConsentActivity::class.java)
        consent.binding.b.performClick()
        val login = next(LoginActivity::class.java)
        login.binding.imageView.performClick()
        val refer = next(ReferCodeActivity::class.java)
        if (referCode.isEmpty()) refer.getBinding().btnSkip.performClick()
        else { refer.getBinding().editTextCode.setText(referCode); refer.getBinding().btnDone.performClick() }
        return next(HomeActivity::class.java)
    }

    @Test
    fun freshInstallOpensConsentThenSignsInToHome() {
        launchApp()
        val home = signIn()
        assertTrue(PPPreferences().isLoggedIn())
        val user = serverCall("AMBALIKA", PPPreferences().getToken())
        assertEquals("1", user.getString("active"))
        assertEquals(user.getString("earningPoint"), PPPreferences().getEarningCoin())
        assertEquals("prize.player@example.com", PPPreferences().preferences.d("Gmail"))
        home.finish()
    }
}
