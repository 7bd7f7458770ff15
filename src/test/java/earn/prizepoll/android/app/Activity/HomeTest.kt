package earn.prizepoll.android.app.Activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import earn.prizepoll.android.app.AppTest
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Home load, balance refresh on resume, quick tasks, redirects and the update prompt. */
class HomeTest : AppTest() {
    val app get() = RuntimeEnvironment.getApplication()

    fun balanceOnServer(): String = serverCall("AMBALIKA", PPPreferences().getToken()).getString("earningPoint")

    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The home layout of the server's seed, as its seed file sets it. */
    fun seedHome(): JsonObject =
        seed().getAsJsonObject("home")

    /** The user taps [view] a second after the last tap; returns the activity it starts. */
    fun tapNext(view: View): Intent? {
        pass(1)
        view.tap()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    fun dialogShowing(text: String): Dialog {
        idleUntil(text) { ShadowDialog.getShownDialogs().any { it.isShowing && text in texts(it) } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && text in texts(it) }
    }

    /** The user leaves [activity] for another app and comes back to it. */
    fun leaveAndReturn(activity: Activity) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnStop(activity)
            instrumentation.callActivityOnRestart(activity)
            instrumentation.callActivityOnStart(activity)
            instrumentation.callActivityOnResume(activity)
        }
    }

    fun sections(home: HomeActivity) = (0 until home.binding.homeContainer.childCount).map { home.binding.homeContainer.getChildAt(it) }

    @Test
    fun homeShowsTheServersBalanceSectionsAndTabs() {
        val home = signIn()
        idleUntil("the home sections") { home.binding.homeContainer.childCount == 4 }
        assertEquals("50", balanceOnServer())
        assertEquals("50", home.binding.coinText.text.toString())
        assertEquals("50", PPPreferences().getEarningCoin())
        assertTrue(texts(home).containsAll(listOf("Hot Offers", "Daily Rewards", "Earn More", "My Account")))
        assertEquals(View.VISIBLE, home.binding.scanPayLayout.visibility)
        assertTrue("support@prizepoll.example" in PPPreferences().getHomeData()!!)
        assertTrue(dialogShowing("50").findViewById<View>(R.id.wellcomepoints) != null)
        assertEquals(WalletActivity::class.java.name, tapNext(home.binding.headerActionLayout)!!.component!!.className)
        val offers = tapNext(home.binding.homeTab)!!
        assertEquals(OfferwallActivity::class.java.name, offers.component!!.className)
        assertEquals("Offers", offers.getStringExtra("ActivityName"))
        assertEquals(WalletActivity::class.java.name, tapNext(home.binding.walletTab)!!.component!!.className)
        assertEquals(ReferActivity::class.java.name, tapNext(home.binding.referTab)!!.component!!.className)
        assertEquals(ProfileActivity::class.java.name, tapNext(home.binding.offerTab)!!.component!!.className)
    }

    @Test
    fun aBalanceChangedOnTheServerShowsAfterResume() {
        val home = signIn()
        idleUntil("the balance") { home.binding.coinText.text.toString() == "50" }
        serverCall("EKALAVYA", PPPreferences().getToken(), JSONObject().put("MM2YDA8", "PRIZE20"))
        leaveAndReturn(home)
        idleUntil("the new balance") { home.binding.coinText.text.toString() == "70" }
        assertEquals("70", PPPreferences().getEarningCoin())
    }

    @Test
    fun aQuickTaskCreditsOnce() {
        val home = signIn()
        idleUntil("the quick task tile") { home.findViewById<ImageView>(R.id.gridimage_view)?.run { isShown && drawable != null } == true }
        val tile = home.findViewById<ImageView>(R.id.gridimage_view)
        tapNext(tile)
        val rows = home.Dialog_Quick_Task.findViewById<RecyclerView>(R.id.quickTaskRecycler)!!
        assertTrue(texts(home.Dialog_Quick_Task).containsAll(listOf("Visit the blog", "5", "Read the rules", "10")))
        val browser = tapNext(rows.getChildAt(0))
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        assertEquals("https://example.com/blog", browser.dataString)
        pass(11)
        leaveAndReturn(home)
        assertEquals("Quick Task Coins Added Successfully", ShadowToast.getTextOfLatestToast())
        idleUntil("the credit") { rows.adapter!!.itemCount == 1 }
        assertEquals("55", home.binding.coinText.text.toString())
        assertEquals("55", balanceOnServer())
        leaveAndReturn(home)
        pass(1)
        assertEquals("55", balanceOnServer())
    }

    @Test
    fun eachTileOpensTheScreenOfItsDisplayNumber() {
        seedHome().add("homeDialog", JsonParser.parseString("""{"id": "9", "title": "Streak week", "description": "",
            "image": "", "isForce": "0", "btnName": "Go", "packagename": "", "screenNo": "22", "EventName": "Streak"}"""))
        seedHome().addProperty("bottomSheetVisibility", "1")
        seedHome().addProperty("homebottomGridTitle", "Earn faster")
        seedHome().add("homebottomGrid", JsonParser.parseString("""[{"displayNo": "24", "Title": "Leaderboard", "Id": "1"}]"""))
        val home = signIn()
        idleUntil("the home sections") { home.binding.homeContainer.childCount == 4 }
        val tiles = sections(home).take(3).flatMap { section ->
            val list = section.findViewById<RecyclerView?>(R.id.recyclerview) ?: section.findViewById(R.id.gridrecyclerview)
            (0 until list.childCount).map { tapNext(list.getChildAt(it)) }
        } + tapNext(home.binding.hotOffersLayout) + tapNext(home.binding.scanPayLayout)
        tapNext(dialogShowing("50").findViewById(R.id.okbutton))
        val homeDialog = dialogShowing("Streak week")
        val fromDialog = tapNext(homeDialog.findViewById(R.id.maiview))
        tapNext(homeDialog.findViewById(R.id.no))
        val fromGrid = tapNext(dialogShowing("Earn faster").findViewById<RecyclerView>(R.id.recyclerViewGrid).getChildAt(0))
        val opened = tiles + fromDialog + fromGrid
        assertEquals(listOf(DailyStrekActivity::class.java, GiveAwayActivity::class.java, OfferwallActivity::class.java,
            LeaderboardActivity::class.java, ReferActivity::class.java, ProfileActivity::class.java, WalletActivity::class.java,
            null, OfferwallActivity::class.java, ScanAndPayActivity::class.java, DailyStrekActivity::class.java,
            LeaderboardActivity::class.java).map { it?.name }, opened.map { it!!.component?.className })
        val customTab = opened[7]!!
        assertEquals("https://example.com/how-it-works", customTab.dataString)
        assertTrue(customTab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun homesSpinnerClosesAfterATileMadeASpinnerOfItsOwn() {
        val home = signIn()
        tapTile(home, "22")
        home.progress.show()
        val spinner = latestDialog()
        pass(1)
        tapTile(home, "22")
        home.progress.dismiss()
        assertFalse(spinner.isShowing)
    }

    @Test
    fun anOlderAppIsPromptedToUpdateForcedOrNot() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
        seedHome().addProperty("forceUpdateEnabled", "1")
        val home = signIn()
        val message = seedHome().get("updateMessageHome").asString
        idleUntil("the update prompt") { ShadowDialog.getShownDialogs().any { message in texts(it) } }
        val forced = dialogShowing(message)
        assertFalse(shadowOf(forced).isCancelable)
        assertEquals(View.GONE, forced.findViewById<Button>(R.id.btnEcitSetting).visibility)
        val store = tapNext(forced.findViewById(R.id.btnAlertBrowser))
        assertEquals(seedHome().get("applicationUrlHome").asString, store!!.dataString)
        assertTrue(forced.isShowing)

        seedHome().addProperty("forceUpdateEnabled", "0")
        launchApp()
        val again = next(HomeActivity::class.java)
        idleUntil("the update prompt") { dialogShowing(message) != forced }
        val optional = dialogShowing(message)
        assertEquals(listOf(message, "Open browser", "Exit"), texts(optional))
        assertTrue(shadowOf(optional).isCancelable)
        optional.findViewById<Button>(R.id.btnEcitSetting).tap()
        assertTrue(again.isFinishing)
        assertFalse(home.isFinishing)
    }

    @Test
    fun offlineHomeShowsTheInfoDialogAndSendsNothing() {
        signIn()
        serverCall("EKALAVYA", PPPreferences().getToken(), JSONObject().put("MM2YDA8", "PRIZE20"))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        launchApp()
        val home = next(HomeActivity::class.java)
        pass(2)
        assertTrue(latestDialog().isShowing)
        assertEquals(offlineSheet, texts(latestDialog()))
        assertEquals(0, home.binding.homeContainer.childCount)
        // the server holds 70 now: no request reached it
        assertEquals("50", home.binding.coinText.text.toString())
    }

    @Test
    fun aRevokedSessionLogsOutToTheLoginScreen() {
        signIn()
        // signing in on another device revokes this one's token
        serverCall("JANEDOE", null, JSONObject().put("YU5AUX2", PPPreferences().preferences.getString("Gmail")))
        launchApp()
        next(HomeActivity::class.java)
        next(LoginActivity::class.java)
        assertFalse(PPPreferences().isLoggedIn())
    }

    @Test
    fun aBalanceRefreshThatFailsAfterAnOfflineStartShowsThePrompt() {
        signIn()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        launchApp()
        val home = next(HomeActivity::class.java)
        val info = latestDialog()
        network.setActiveNetworkInfo(online)
        server.stop()
        leaveAndReturn(home)
        idleUntil("the prompt") { latestDialog() !== info }
        assertEquals(offlineSheet, texts(latestDialog()))
    }

    @Test
    fun aGridCellRecycledToOneWithoutPhotoShowsNoLatePhoto() {
        seedHome().addProperty("bottomSheetVisibility", "1")
        seedHome().addProperty("homebottomGridTitle", "Earn faster")
        seedHome().add("homebottomGrid", JsonParser.parseString("""[{"displayNo": "24", "Title": "Leaderboard", "Id": "1",
            "Photos": "{images}/brown-square.png"}, {"displayNo": "22", "Title": "Streak", "Id": "2", "Photos": ""}]"""))
        val home = signIn()
        tapNext(dialogShowing("50").findViewById(R.id.okbutton))
        val grid = dialogShowing("Earn faster").findViewById<RecyclerView>(R.id.recyclerViewGrid)
        assertFalse(recycleWhileLoading(grid, 0, 1, R.id.hbsImage).isShown)
    }
}
