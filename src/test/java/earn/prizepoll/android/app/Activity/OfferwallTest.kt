/*
 * These tests cover the offers screen, the three offerwall SDK walls opened from its tiles, and
 * the paths where a wall must not open. Before each test the SDKs' base URLs are pointed at the
 * local test server through system properties. offers() signs in, stores home, opens the screen
 * and waits for its two sections; tile() finds a tile by section and position, and started() polls
 * for the next launched activity. Some tests change server seed data, home data, network state or
 * settings before tapping a tile, so the order of setup and tap matters.
 */
package earn.prizepoll.android.app.Activity

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.valmenex.OfferWallJsBridge
import com.valmenex.activity.PlaytimeOfferWallActivity
import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity
import com.valmenex.database.AppDatabase
import earn.prizepoll.android.app.AppTest
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R
import io.melrafen.offerwall.ui.melraFenMainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.Executors

/** The offerwall screen, the three offerwall SDKs opened from its tiles, and their error paths. */
class OfferwallTest : AppTest() {
    /**
     * A getter, so each use reads the current application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by offers(), directly or through melraFenWall; the logout test uses it after
     * calling offers().
     */
    private lateinit var home: HomeActivity

    @Before
    fun pointSdksAtServer() {
        // Uses the loopback address and the test server's port.
        val host = "http://127.0.0.1:${server.port()}"
        // These properties must be set before a tile tap starts the SDK, or it would read its
        // default address.
        System.setProperty("valmenex.base.url", "$host/valmenex/")
        System.setProperty("melrafen.base.url", "$host/melrafen/")
        System.setProperty("alvarel.analytics.url", "$host/alvarel/")
    }

    /** Signs in, taps the Offers tab and waits for the seed's two sections (slider 111, 120; grid 35, 22). */
    private fun offers(): OfferwallActivity {
        home = signIn()
        // The Offers tab is tapped only once home data is stored, since tile handling reads it.
        idleUntil("home data") { !PPPreferences().getHomeData().isNullOrEmpty() }
        home.binding.homeTab.tap()
        val screen = next(OfferwallActivity::class.java)
        // Two children of layoutOffers correspond to the two sections.
        idleUntil("offer sections") { screen.getBinding().layoutOffers.childCount == 2 }
        return screen
    }

    private fun tile(screen: OfferwallActivity, section: Int, position: Int): View {
        val list = recycler(screen.getBinding().layoutOffers.getChildAt(section))!!
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the list is
        // scrolled first and polled until the holder exists.
        list.scrollToPosition(position)
        idleUntil("tile $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the
     * subtree has none.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the MelraFen tile with usage access in [mode] and opens its wall. */
    private fun melraFenWall(mode: Int): melraFenMainActivity {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The usage-stats op mode is set for this app's uid before the tap, so the wall sees the
        // mode the test chose.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, mode)
        // Section 1, position 0 is the MelraFen tile in the seed.
        tile(offers(), 1, 0).tap()
        return next(melraFenMainActivity::class.java)
    }

    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes what it returns, so each call waits for a newly started
        // activity.
        idleUntil("an activity to start") { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun offersTabShowsTheSectionsAndATileRedirectsByItsDisplayNumber() {
        val screen = offers()
        assertTrue(texts(screen).containsAll(listOf("Offers", "Top Offerwalls", "More Ways to Earn")))
        // The grid section holds the seed's two tiles.
        assertEquals(2, recycler(screen.getBinding().layoutOffers.getChildAt(1))!!.adapter!!.itemCount)
        // The second grid tile must redirect to DailyStrekActivity.
        tile(screen, 1, 1).tap()
        assertEquals(DailyStrekActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun valmeNexTileInitialisesTheSdkAndOpensItsWallWithTheServersOffers() {
        tile(offers(), 0, 0).tap()
        val wall = next(PlaytimeOfferWallActivity::class.java)
        val url = shadowOf(wall.webView).lastLoadedUrl
        // The URL is passed as the message so a mismatch prints it.
        assertTrue(url, url.startsWith("http://127.0.0.1:${server.port()}/valmenex/wall?app_id=PLAYTIME_APP_ID&user_id=${PPPreferences().getUserId()}"))
        val dao = AppDatabase.getInstance(app).offerDao()
        // Room rejects queries on the main thread by default, so the DAO is read on a separate
        // executor.
        val io = Executors.newSingleThreadExecutor()
        // Offer 501 in the database shows the SDK's sync has finished.
        idleUntil("offers synced") { io.submit<Any?> { dao.getOffer(501) }.get() != null }
        io.shutdown()
    }

    @Test
    fun anOfferInstalledAtTheSyncKeepsUsageTrackingScheduledUntilLogout() {
        // The server reports the app of the type 2 offer installed: the offer is ongoing.
        seed().getAsJsonArray("sdkOffers")[1].asJsonObject.addProperty("is_installed", 1)
        val screen = offers()
        tile(screen, 0, 0).tap()
        val wall = next(PlaytimeOfferWallActivity::class.java)
        val work = WorkManager.getInstance(app)
        // Reads the states of the unique work each time it is called, so the waits below see
        // current values.
        fun states() = work.getWorkInfosForUniqueWork("CHECK_USAGE_STATUS_WORKER_PLAYTIME_APP_ID").get().map { it.state }
        // Exactly one enqueued entry, not several, is expected while the offer is ongoing.
        idleUntil("the usage tracking work") { states() == listOf(WorkInfo.State.ENQUEUED) }

        // Backs out of the wall and the offers screen to Home, then opens Profile to log out.
        wall.onBackPressed()
        screen.getBinding().ivHeaderButton.tap()
        home.binding.offerTab.tap()
        val profile = next(ProfileActivity::class.java)
        // Lets the profile screen's tap guard pass before the logout tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        profile.binding.llLogout.tap()
        // On the logout sheet the button with id no carries the Logout action, as the profile
        // tests also check.
        latestDialog().findViewById<View>(R.id.no).tap()
        // Logout must turn the scheduled work to cancelled.
        idleUntil("the work cancelled") { states() == listOf(WorkInfo.State.CANCELLED) }
    }

    @Test
    fun melraFenTileInitialisesTheSdkAndItsWallLoadsTheExplorePage() {
        val wall = melraFenWall(AppOpsManager.MODE_ALLOWED)
        // The == true test covers a null URL before anything has loaded.
        idleUntil("the explore page") { shadowOf(wall.binding.webView).lastLoadedUrl?.contains("/explore?appId=621918&userId=${PPPreferences().getUserId()}&") == true }
    }

    @Test
    fun alvaRelTileLaunchesTheWallAndDismissesTheProgressOnceShown() {
        tile(offers(), 0, 1).tap()
        // The wall counts as shown once the analytics log records its event.
        idleUntil("the wall shown") { ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("PrizePoll_Alvarel") } }
        // By then the progress dialog must have been cleared.
        assertNull(APPProgres.progressDialog)
        val sdk = server.sdks()
        // The SDK must report one device and two events to the server.
        idleUntil("the SDK's analytics") { sdk.alvaRelDevices().size == 1 && sdk.alvaRelEvents().size == 2 }
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).id, sdk.alvaRelDevices()[0].get("advid").asString)
        assertEquals(setOf("wall_shown", "wall_closed"), sdk.alvaRelEvents().map { it.get("name").asString }.toSet())
    }

    @Test
    fun wallThatTheHomeDataDisablesOrLacksDoesNotOpenAndLeavesNoSpinner() {
        val screen = offers()
        val homeData = PPPreferences().getHomeData()!!
        // Two cases: a home data whose playtimeSDKDisplay is "0", and no home data at all.
        for (data in listOf(JSONObject(homeData).put("playtimeSDKDisplay", "0").toString(), "")) {
            PPPreferences().setHomeData(data)
            tile(screen, 0, 0).tap()
            // The absence of a started activity cannot be waited for, so the test idles for two
            // seconds of real time before checking.
            val end = System.currentTimeMillis() + 2000
            idleUntil { System.currentTimeMillis() > end }
            assertNull(shadowOf(app).nextStartedActivity)
            // Neither case may leave the progress dialog up.
            assertNull(APPProgres.progressDialog)
        }
    }

    @Test
    fun tileTappedOfflineShowsTheInfoDialogAndOpensNoWall() {
        val screen = offers()
        // A null active network makes the app see itself as offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        tile(screen, 0, 0).tap()
        shadowOf(Looper.getMainLooper()).idle()
        // offlineSheet is the expected sheet text shared across the tests.
        assertEquals(offlineSheet, texts(latestDialog()))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun alvaRelWallIsRefusedWhileDeveloperOptionsAreOn() {
        val screen = offers()
        // Developer options are switched on after the screen opens, so the check happens at tap
        // time.
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        tile(screen, 0, 1).tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Developer options are on. Turn them off in Settings to go on.", "Dismiss", "Exit"), texts(latestDialog()))
        // No wall event may be logged when it is refused.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").none { it.msg.contains("PrizePoll_Alvarel") })
    }

    @Test
    fun endedSessionOnTheOffersScreenLogsOutToLogin() {
        val home = signIn()
        idleUntil("home data") { PPPreferences().getHomeData() != null }
        // This call ends the session on the server, so the offers screen's next request meets an
        // invalid token.
        serverCall("MORGAN", PPPreferences().getToken())
        home.binding.homeTab.tap()
        next(OfferwallActivity::class.java)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        // Being sent to login must also clear the logged-in flag.
        assertFalse(PPPreferences().isLoggedIn())
    }

    @Test
    fun usageAccessAllowOpensTheSettingsListWhereNoScreenTakesTheAppsPackage() {
        val wall = melraFenWall(AppOpsManager.MODE_DEFAULT)
        // MODE_DEFAULT leaves usage access undecided, so the wall asks for it.
        idleUntil("the usage access dialog") { wall.usageAccessDialog.isShowing }
        // This device's usage access settings list every app and take no package.
        val settings = ComponentName("com.android.settings", "com.android.settings.UsageAccessSettings")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // With checkActivities on, starting an intent that resolves to no activity fails, which is
        // why the settings screen is registered first.
        shadowOf(app).checkActivities(true)
        // Finds the Allow button by its text in the dialog's window.
        val allow = ArrayList<View>().also { wall.usageAccessDialog.window!!.decorView.findViewsWithText(it, "Allow", View.FIND_VIEWS_WITH_TEXT) }
        allow.filterIsInstance<Button>().single().tap()
        val opened = started()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, opened.action)
        // No data URI, since this settings screen takes no package.
        assertNull(opened.data)
    }

    @Test
    fun trackedOfferPageWhoseRendererIsGoneDestroysItsWebViewAndCloses() {
        tile(offers(), 0, 0).tap()
        val wall = next(PlaytimeOfferWallActivity::class.java)
        // The wall's page opens a destination-URL offer (type 6) through its bridge.
        (shadowOf(wall.webView).getJavascriptInterface("Android") as OfferWallJsBridge)
            .onOfferClicked("Shop", "7", "http://127.0.0.1:${server.port()}/shop", "6", "", "", 0, "")
        val page = next(PlaytimeUrlTrackingWebviewActivity::class.java)
        val webView = page.webView
        // The client must report the lost renderer as handled, then destroy the WebView, detach it
        // and finish the page.
        assertTrue(shadowOf(webView).webViewClient.onRenderProcessGone(webView, null))
        assertTrue(shadowOf(webView).wasDestroyCalled())
        assertNull(webView.parent)
        assertTrue(page.isFinishing)
    }
}
