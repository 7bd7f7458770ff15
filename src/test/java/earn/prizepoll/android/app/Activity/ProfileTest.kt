/*
 * These tests cover the profile screen's user details and buttons, contact us, account deletion,
 * logout and the in-app web view. openProfile signs in, waits for home data and opens Profile.
 * tapAfterGuard advances the clock past the screen's tap guard before each tap. The network shadow
 * switches the app offline, and assertLoggedOutTo checks the state every path out to login must
 * leave behind. Tickets are read from the server by reflection, so the tests check what was
 * stored, not only what was shown.
 */
package earn.prizepoll.android.app.Activity

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import com.google.gson.JsonObject
import earn.prizepoll.android.app.AppTest
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Profile, contact us, delete account, logout and the in-app web view. */
class ProfileTest : AppTest() {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The connectivity shadow whose setActiveNetworkInfo(null) makes the app see no network.
     */
    private val network get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    /** Signs in, waits for Home's data and opens the Profile tab. */
    private fun openProfile(): ProfileActivity {
        val home = signIn()
        idleUntil("the home data") { !PPPreferences().getHomeData().isNullOrEmpty() }
        // On Home, offerTab is the tab that opens ProfileActivity.
        home.binding.offerTab.tap()
        return next(ProfileActivity::class.java)
    }

    /** Taps a view after the screen's one-second guard against double taps. */
    private fun tapAfterGuard(view: View) {
        // Two seconds is more than the one-second guard, so the tap is never swallowed as a double
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.tap()
    }

    /**
     * Removes and returns the next started activity's class name, so repeated calls see each
     * screen in turn.
     */
    private fun startedScreen(): String = shadowOf(app).nextStartedActivity.component!!.className

    /**
     * Looks the button up in the latest dialog, so an earlier sheet must be dismissed or replaced
     * first.
     */
    private fun sheetButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<Button>(id)

    /** The support tickets the server has stored. */
    private fun tickets() = ReflectionHelpers.getField<List<JsonObject>>(ReflectionHelpers.getField(server, "backend"), "tickets")

    private fun sendQuery(contact: ContactUsActivity, text: String) {
        contact.binding.etHelp.setText(text)
        contact.binding.btSubmit.tap()
    }

    private fun assertLoggedOutTo(screen: Activity) {
        // Every logout path must finish the screen, open login and clear the flag, the token and
        // the stored Gmail.
        assertTrue(screen.isFinishing)
        assertEquals(LoginActivity::class.java.name, startedScreen())
        assertEquals(false, PPPreferences().isLoggedIn())
        assertEquals("", PPPreferences().getToken())
        assertEquals("", PPPreferences().preferences.getString("Gmail"))
    }

    @Test
    fun profileShowsTheUserAndEachButtonOpensItsScreen() {
        val profile = openProfile()
        assertEquals("Prize Player", profile.binding.tvName.text.toString().trim())
        assertEquals("prize.player@example.com", profile.binding.tvNumber.text.toString())
        // The stand-in Google account has no photo, so the profile shows the dummy picture.
        idleUntil("the picture") { profile.binding.ivProfile.drawable != null }
        // createdFromResId shows which drawable resource the picture was loaded from.
        assertEquals(R.drawable.ic_dummy_profile, shadowOf(profile.binding.ivProfile.drawable).createdFromResId)

        tapAfterGuard(profile.binding.llContact)
        assertEquals(ContactUsActivity::class.java.name, startedScreen())
        tapAfterGuard(profile.binding.llUploadReceipt)
        val history = shadowOf(app).nextStartedActivity
        assertEquals(CoinHistoryActivity::class.java.name, history.component!!.className)
        // The receipt button opens coin history with HistoryType "0".
        assertEquals("0", history.getStringExtra("HistoryType"))
        tapAfterGuard(profile.binding.llProfile)
        assertEquals(ReferActivity::class.java.name, startedScreen())
        tapAfterGuard(profile.binding.llFaq)
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, policy.component!!.className)
        assertEquals("https://policy.example/PrivacyPolicy.html", policy.getStringExtra("Webview_Url"))
        tapAfterGuard(profile.binding.llDeleteAccount)
        // On the delete sheet the button with id no carries the Delete action.
        assertEquals("Delete", sheetButton(R.id.no).text)
        // Dismissing it makes the logout sheet the latest dialog for the next lookup.
        ShadowDialog.getLatestDialog().dismiss()
        tapAfterGuard(profile.binding.llLogout)
        assertEquals("Logout", sheetButton(R.id.no).text)
    }

    @Test
    fun contactUsStoresTheTicketAndClosesAfterTheThankYouSheet() {
        tapAfterGuard(openProfile().binding.llContact)
        val contact = next(ContactUsActivity::class.java)
        sendQuery(contact, "My coins did not arrive after the quiz.")
        idleUntil("the thank-you sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.msg_txt) != null }
        // The first ticket stored on the server is number 1.
        assertTrue(texts(latestDialog()).any { it.startsWith("Thank you! Ticket #1") })
        // single() also fails if more than one ticket was stored.
        assertEquals("My coins did not arrive after the quiz.", tickets().single().get("message").asString)
        sheetButton(R.id.btn_ok).tap()
        assertTrue(contact.isFinishing)
    }

    @Test
    fun contactUsRefusesAShortOrEmptyMessageAndOffline() {
        tapAfterGuard(openProfile().binding.llContact)
        val contact = next(ContactUsActivity::class.java)
        sendQuery(contact, "")
        // Empty and short queries get different toasts.
        assertEquals("Please write query with min 20 words", ShadowToast.getTextOfLatestToast())
        sendQuery(contact, "Coins missing")
        assertEquals("Please write min 20 words", ShadowToast.getTextOfLatestToast())
        network.setActiveNetworkInfo(null)
        sendQuery(contact, "My coins did not arrive after the quiz.")
        assertEquals(offlineSheet, texts(latestDialog()))
        // Idles a second so any submission the tap had posted would have reached the server before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(tickets().isEmpty())
        assertFalse(contact.isFinishing)
    }

    @Test
    fun deleteAccountDeletesTheUserAndOpensLogin() {
        val profile = openProfile()
        val token = PPPreferences().getToken()
        tapAfterGuard(profile.binding.llDeleteAccount)
        sheetButton(R.id.no).tap()
        idleUntil("the login screen") { profile.isFinishing }
        assertLoggedOutTo(profile)
        // After deletion the server answers with "5" for the old token, against the "1" a live
        // account gets in the offline test.
        assertEquals("5", serverCall("AMBALIKA", token).getString("active"))
    }

    @Test
    fun deleteAccountIsRefusedOfflineAndLogsOutWhenTheTokenIsAlreadyGone() {
        val profile = openProfile()
        val token = PPPreferences().getToken()
        // Kept so the network can be restored later in the test.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        tapAfterGuard(profile.binding.llDeleteAccount)
        sheetButton(R.id.no).tap()
        assertEquals(offlineSheet, texts(latestDialog()))
        // The offline attempt must leave the account live on the server.
        assertEquals("1", serverCall("AMBALIKA", token).getString("active"))

        network.setActiveNetworkInfo(online)
        // Ends the session on the server, so deletion now meets a token that is already gone and
        // must still log out.
        serverCall("MORGAN", token)
        tapAfterGuard(profile.binding.llDeleteAccount)
        sheetButton(R.id.no).tap()
        idleUntil("the login screen") { profile.isFinishing }
        assertLoggedOutTo(profile)
    }

    @Test
    fun logoutKeepsHomeDataAdIdAndMessagingTokenAndClearsTheRest() {
        val profile = openProfile()
        val homeData = PPPreferences().getHomeData()
        val adId = PPPreferences().getAdId()
        val fcm = PPPreferences().getFmcToken()
        val token = PPPreferences().getToken()
        // Both must be present before logout so their survival afterwards means something.
        assertTrue(adId!!.isNotEmpty() && fcm!!.isNotEmpty())
        tapAfterGuard(profile.binding.llLogout)
        sheetButton(R.id.no).tap()
        assertLoggedOutTo(profile)
        assertEquals(homeData, PPPreferences().getHomeData())
        assertEquals(adId, PPPreferences().getAdId())
        assertEquals(fcm, PPPreferences().getFmcToken())
        // Other stored values, such as EarningCoin, are cleared.
        assertEquals("", PPPreferences().preferences.getString("EarningCoin"))
        // Logout only clears local state; the account stays live on the server.
        assertEquals("1", serverCall("AMBALIKA", token).getString("active"))
        // A fresh launch after logout must land on login.
        launchApp()
        next(LoginActivity::class.java)
    }

    @Test
    fun logoutWithoutStoredHomeDataStillLogsOut() {
        val profile = openProfile()
        // An empty home data must not stop the logout.
        PPPreferences().setHomeData("")
        tapAfterGuard(profile.binding.llLogout)
        sheetButton(R.id.no).tap()
        assertLoggedOutTo(profile)
    }

    @Test
    fun webViewLoadsTheTitleAndUrlWithJavaScriptAndKeepsLinksInsideUnlessOffline() {
        tapAfterGuard(openProfile().binding.llFaq)
        val page = next(WebviewActivity::class.java)
        // The binding is read through the class, not through the page instance.
        val web = WebviewActivity.binding.webViewApp
        assertEquals("Privacy Policy", WebviewActivity.binding.headerTitle.text.toString())
        assertEquals("https://policy.example/PrivacyPolicy.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        val client = shadowOf(web).webViewClient
        // An in-app link is handled by loading it in the same WebView, so it returns true and
        // becomes the last loaded URL.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://policy.example/Terms.html"))
        assertEquals("https://policy.example/Terms.html", shadowOf(web).lastLoadedUrl)
        network.setActiveNetworkInfo(null)
        // Offline, the link is still reported as handled but only shows a toast and leaves the
        // last URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://policy.example/Cookies.html"))
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals("https://policy.example/Terms.html", shadowOf(web).lastLoadedUrl)
        page.finish()
    }
}
