/*
 * Covers the path from launching the app to Home: consent, login, refer code entry, the install
 * referrer, and a Splash launch from a notification. The tests step through activities with
 * AppTest's helpers and check results in PPPreferences and in serverCall replies. The referrer
 * string is passed through a system property, which the @After hook clears so it does not reach
 * later tests.
 */
package earn.prizepoll.android.app.Activity

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import earn.prizepoll.android.app.AppTest
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opening the app, consent, Google sign-in and registration, and a notification that opens its screen. */
class StartAndSignInTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun noReferrer() {
        System.clearProperty("prizepoll.install.referrer")
    }

    /**
     * Fails if any activity start is waiting in the application's queue.
     */
    private fun nothingStarted() = assertNull(shadowOf(app).nextStartedActivity)

    @Test
    fun freshInstallOpensConsentThenSignsInToHome() {
        val home = signIn()
        assertTrue(PPPreferences().isLoggedIn())
        val user = serverCall("AMBALIKA", PPPreferences().getToken())
        assertEquals("1", user.getString("active"))
        // The stored coin count must equal the server's earningPoint, so Home and the server agree
        // on the balance.
        assertEquals(user.getString("earningPoint"), PPPreferences().getEarningCoin())
        assertEquals("prize.player@example.com", PPPreferences().preferences.getString("Gmail"))
        // The display name is stored in two parts, Name and LName.
        assertEquals("Prize Player", PPPreferences().preferences.getString("Name") + " " + PPPreferences().preferences.getString("LName"))
        assertTrue(PPPreferences().getUserId()!!.isNotEmpty() && PPPreferences().getAdId()!!.isNotEmpty())
        home.finish()
    }

    @Test
    fun launcherReadsTheInstallReferrerOnceAndOpensHomeForASignedInUser() {
        // From this referrer, utm_content's value is stored as ReferCode and the whole string as
        // ReferUTM.
        System.setProperty("prizepoll.install.referrer", "utm_source=app_referral&utm_content=AB12CD")
        signIn().finish()
        assertEquals("AB12CD", PPPreferences().preferences.getString("ReferCode"))
        assertEquals("utm_source=app_referral&utm_content=AB12CD", PPPreferences().preferences.getString("ReferUTM"))

        // A second launch with another referrer still leaves AB12CD stored, which shows the
        // referrer is read only once.
        System.setProperty("prizepoll.install.referrer", "utm_source=app_referral&utm_content=ZZ99ZZ")
        launchApp()
        next(HomeActivity::class.java).finish()
        assertEquals("AB12CD", PPPreferences().preferences.getString("ReferCode"))
        // After the two launches, the day's open count is 2 while the total count is 1.
        assertEquals(2, PPPreferences().getTodayAppOpen())
        assertEquals(1, PPPreferences().getTotalAppOpen())
    }

    @Test
    fun consentAgreeIsRefusedOfflineThenSavedAndOpensLogin() {
        launchApp()
        val consent = next(ConsentActivity::class.java)
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // Offline, agreeing shows the offline sheet, saves no consent and starts nothing; once the
        // saved network info is restored, the same tap saves the consent and opens login.
        network.setActiveNetworkInfo(null)
        consent.binding.b.tap()
        assertEquals(offlineSheet, texts(latestDialog()))
        assertFalse(PPPreferences().getBooleanValue("PrivacyPolicyAgree"))
        nothingStarted()

        network.setActiveNetworkInfo(online)
        consent.binding.b.tap()
        assertTrue(PPPreferences().getBooleanValue("PrivacyPolicyAgree"))
        assertTrue(consent.isFinishing)
        next(LoginActivity::class.java)
    }

    @Test
    fun consentDeclineClosesTheApp() {
        launchApp()
        val consent = next(ConsentActivity::class.java)
        // Declining finishes the consent screen without saving consent or starting another screen.
        consent.binding.c.tap()
        assertTrue(consent.isFinishing)
        assertFalse(PPPreferences().getBooleanValue("PrivacyPolicyAgree"))
        nothingStarted()
    }

    @Test
    fun notificationOpensItsScreenOnceHomeLoads() {
        val first = signIn()
        // the first Home's data has come, so its reply can't take the notification's place
        idleUntil("home data") { !PPPreferences().getHomeData().isNullOrEmpty() }
        first.finish()
        // The permission is granted before Splash starts, so posting notifications is allowed when
        // the intent is handled.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch<SplashActivity>(Intent(app, SplashActivity::class.java)
            .putExtra("Notification_Id", "7").putExtra("screenNo", "20").putExtra("title", "Your profile"))
        // The flag is set while the notification's screen is pending and cleared once that screen
        // has opened after Home.
        assertTrue(PPPreferences().getBooleanValue("NinjaNotification"))
        next(HomeActivity::class.java)
        next(ProfileActivity::class.java)
        assertFalse(PPPreferences().getBooleanValue("NinjaNotification"))
    }

    @Test
    fun referCodeNeedsSixCharactersAndAnUnknownCodeShowsTheServersMessage() {
        launchApp()
        next(ConsentActivity::class.java).binding.b.tap()
        next(LoginActivity::class.java).binding.imageView.tap()
        val refer = next(ReferCodeActivity::class.java).getBinding()
        // An empty field and a three-character code each get a field error without a request; a
        // six-character code is sent, and an unknown one leaves the user signed out.
        refer.btnDone.tap()
        assertEquals("Enter refer code", refer.editTextCode.error)
        refer.editTextCode.setText("AB1")
        refer.btnDone.tap()
        assertEquals("Enter valid refer code", refer.editTextCode.error)
        nothingStarted()

        refer.editTextCode.setText("QQQQQQ")
        refer.btnDone.tap()
        idleUntil("the error sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvErrorMessage) != null }
        assertTrue(texts(latestDialog()).contains("This refer code is not valid. Check it or skip."))
        assertFalse(PPPreferences().isLoggedIn())
        nothingStarted()
    }

    @Test
    fun aReferCodeFromTheInstallReferrerIsPrefilledAndDoneRegistersWithIt() {
        // A second account is registered with no token, and its referral code is read from the
        // server so a real code can go in the referrer.
        val friend = serverCall("JANEDOE", null, JSONObject().put("YU5AUX2", "friend@example.com")).getString("useridtoken")
        val code = serverCall("KRIPA", friend).getString("referralCode")
        System.setProperty("prizepoll.install.referrer", "utm_source=app_referral&utm_content=$code")
        launchApp()
        next(ConsentActivity::class.java).binding.b.tap()
        next(LoginActivity::class.java).binding.imageView.tap()
        val refer = next(ReferCodeActivity::class.java).getBinding()
        assertEquals(code, refer.editTextCode.text.toString())
        refer.btnDone.tap()
        next(HomeActivity::class.java).finish()
        // Registering with the code raises the friend's totalReferrals from 0 to 1.
        assertEquals("1", serverCall("KRIPA", friend).getString("totalReferrals"))
    }
}
