/*
 * These Robolectric tests drive the leaderboard, its history, the refer screen and the referral
 * history against the local test server. Each test signs in, sets up server data through
 * serverCall (friends registered with the user's own code), opens screens with next() and waits on
 * idleUntil conditions rather than fixed sleeps. The helpers share the stored PPPreferences token,
 * so myCode and sharedWithImage only work after signIn. Friends must be registered before the
 * refer screen opens, because its lists load when it opens. openLeaderboard pauses the
 * choreographer for the whole test that calls it.
 */
package earn.prizepoll.android.app.Activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import earn.prizepoll.android.app.Adapter.GridAdapter
import earn.prizepoll.android.app.Adapter.HomeSingleSliderAdapter
import earn.prizepoll.android.app.AppTest
import earn.prizepoll.android.app.Fragment.FragmentReferFirst
import earn.prizepoll.android.app.Fragment.FragmentReferSecond
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHisWallet
import earn.prizepoll.android.app.R
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.time.Duration

/** The leaderboard and its history, refer a friend, and referral history. */
class LeaderboardAndReferTest : AppTest() {

    /** Registers a friend with [code] through the server's own login operation. */
    private fun registerFriend(number: Int, code: String) {
        val friend = JSONObject().put("YU5AUX2", "friend$number@example.com").put("TV9QNK8", code)
            .put("PQ1LBA7", "Friend").put("FC4LSS1", "No$number")
        // Asserting "active" here makes a refused registration fail at setup rather than later as
        // a wrong list count.
        assertEquals("1", serverCall("JANEDOE", null, friend).getString("active"))
    }

    /**
     * Reads the signed-in user's code with the stored token, so it must run after signIn.
     */
    private fun myCode() = serverCall("KRIPA", PPPreferences().getToken()).getString("referralCode")

    /** Scrolls [scroll] to its bottom, as a user's fling does. */
    private fun scrollToBottom(scroll: NestedScrollView) {
        // Until the content is taller than the viewport, the scroll range is zero and scrollTo
        // would not reach a bottom that loads a page.
        idleUntil("a full page") { scroll.getChildAt(0).measuredHeight > scroll.measuredHeight }
        // The bottom offset is the content height minus the viewport height: content 3000 and
        // viewport 1900 give 1100, the largest scroll position.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // Runs the scroll callbacks and any page load they post to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The refer tab is tapped on Home, and the method returns only once binding.h has an adapter,
     * because the fragment lookups in the tests need that first.
     */
    private fun openRefer(home: HomeActivity): ReferActivity {
        home.binding.referTab.tap()
        val refer = next(ReferActivity::class.java)
        idleUntil("the refer pages") { refer.binding.h.adapter != null }
        return refer
    }

    private fun referSecond(refer: ReferActivity): FragmentReferSecond {
        // Setting currentItem to 1 is what the wait below relies on to bring a FragmentReferSecond
        // into the fragment manager.
        refer.binding.h.currentItem = 1
        var page: FragmentReferSecond? = null
        idleUntil("the referral page") {
            // The lookup is repeated on each poll because the page may be created after the first
            // check; firstOrNull keeps the polling going instead of throwing.
            page = refer.supportFragmentManager.fragments.filterIsInstance<FragmentReferSecond>().firstOrNull()
            page?.view != null
        }
        // idleUntil returns only after the condition found a page with a view, so page is set
        // here.
        return page!!
    }

    /** The share the app starts once it has downloaded the share image: its text names [code], its stream is that image. */
    private fun sharedWithImage(code: String): Intent {
        var started: Intent? = null
        // nextStartedActivity removes each intent it returns, so a second call after another tap
        // waits for a new share rather than seeing the first one.
        idleUntil("the share") { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        // A chooser wraps the send intent in EXTRA_INTENT; a share aimed at one package has no
        // wrapper, so started itself is the send.
        val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is handed out through the app's own content provider authority, not as a file
        // path.
        assertEquals("earn.prizepoll.android.app.provider", image.authority)
        val served = URL(serverCall("KRIPA", PPPreferences().getToken()).getString("shareImage")).readBytes()
        // Fetching the image URL the server advertises and comparing bytes proves the shared file
        // is the downloaded image unchanged.
        assertArrayEquals(served, RuntimeEnvironment.getApplication().contentResolver.openInputStream(image)!!.readBytes())
        // The outer intent is returned so callers can check either the chooser action or the
        // target package.
        return started!!
    }

    /**
     * Reads the ActivityController kept on the activity's shadow, so the test can recreate an
     * activity it did not start through a controller of its own.
     */
    private fun controller(refer: ReferActivity) = ReflectionHelpers.getField<ActivityController<ReferActivity>>(shadowOf(refer), "controller")

    private fun openLeaderboard(): LeaderboardActivity {
        val home = signIn()
        // The leaderboard's tutorial hint restarts its animation whenever it ends. A device runs it frame
        // by frame in real time; a paused choreographer gives it that frame clock here.
        ShadowChoreographer.setPaused(true)
        // Opens Home's tile labelled "24", which the next line expects to be the leaderboard.
        tapTile(home, "24")
        return next(LeaderboardActivity::class.java)
    }

    @Test
    fun leaderboardShowsThePodiumTheRestAndOpensTheHistory() {
        val board = openLeaderboard()
        // The second-place name is checked as the signal that the podium has been filled in.
        idleUntil("the podium") { board.findViewById<TextView>(R.id.txtUserTop2).text.isNotEmpty() }
        val podium = texts(board.binding.cardData)
        // The list is passed as the message so a failure prints what the podium did show.
        assertTrue(podium.toString(), podium.containsAll(listOf("Asha K", "420", "500", "Ravi M", "310", "300", "Meera S", "150", "100")))
        // The new user earned the welcome bonus this week, fourth behind the three players.
        idleUntil("the list") { board.binding.recyclerview.childCount == 1 }
        // The single row is the signed-in user, with the name and points the seed gives.
        assertTrue(texts(board.binding.recyclerview).containsAll(listOf("Prize Player", "50")))
        idleUntil("the countdown") { board.binding.txtNxtPool.text.isNotEmpty() }
        board.binding.imgOption.tap()
        // The started intent is only inspected, not launched.
        assertEquals(LeaderboardHistoryActivity::class.java.name, shadowOf(board).nextStartedActivity.component!!.className)
    }

    @Test
    fun leaderboardHistoryPagesThroughPastWinners() {
        openLeaderboard().binding.imgOption.tap()
        val history = next(LeaderboardHistoryActivity::class.java)
        // The wait polls the rendered texts until last week's names and points appear.
        idleUntil("last week's winners") { texts(history.binding.rvHistory).containsAll(listOf("Asha K", "610", "Ravi M", "450")) }
        // The first page holds five rows; reaching the bottom must add one more and advance
        // current_page to 2.
        assertEquals(5, history.binding.rvHistory.adapter!!.itemCount)
        scrollToBottom(history.binding.nestedScrollView)
        idleUntil("the second page") { history.binding.rvHistory.adapter?.itemCount == 6 }
        assertEquals(2, history.current_page)
    }

    @Test
    fun referShowsTheCodeSharesItAndListsAFriendWhoJoinedWithIt() {
        val home = signIn()
        val code = myCode()
        // The friend is registered before the refer screen opens so its first load already counts
        // them.
        registerFriend(1, code)
        val refer = openRefer(home)
        // Waits until the code appears anywhere in the refer screen's texts.
        idleUntil("the code") { texts(refer).contains(code) }
        val first = refer.supportFragmentManager.fragments.filterIsInstance<FragmentReferFirst>().first()
        first.binding.b.tap()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard text carries a fixed prefix before the code.
        assertEquals("PrizePoll Referral Code : $code", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast())
        // Advances the main looper's clock one second before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        first.binding.c.tap()
        // The first share goes through the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, sharedWithImage(code).action)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        first.binding.j.tap()
        // The second share targets a single package directly, so it has no chooser wrapper.
        assertEquals("com.whatsapp", sharedWithImage(code).`package`)
        refer.binding.howItWorks.tap()
        idleUntil("the how-it-works sheet") { texts(latestDialog()).contains("Share your code") }
        val second = referSecond(refer)
        // One registered friend gives exactly one row.
        idleUntil("the referral list") { second.binding.d.adapter?.itemCount == 1 }
        assertEquals("1", second.binding.f.text.toString())
        // These are the values the seed gives for one referral.
        assertEquals("100", second.binding.b.text.toString())
        assertTrue(texts(second.binding.d).containsAll(listOf("Friend No1", "100")))
        // A rotation recreates the screen, and the system recreates its pages from their classes.
        val again = controller(refer).recreate().get()
        // After recreation the pages must load their data again, so referSecond waits on the new
        // activity's page.
        assertEquals("1", referSecond(again).binding.f.text.toString())
        assertEquals(code, again.supportFragmentManager.fragments.filterIsInstance<FragmentReferFirst>().first().binding.e.text.toString())
    }

    @Test
    fun aShareImageThatFailsToDownloadSharesTheTextAlone() {
        // The seed is changed before sign-in so the server advertises an image URL that cannot be
        // fetched.
        seed().getAsJsonObject("refer").addProperty("shareImage", "{images}/missing.png")
        val refer = openRefer(signIn())
        val code = myCode()
        idleUntil("the share button") { texts(refer).contains(code) }
        refer.supportFragmentManager.fragments.filterIsInstance<FragmentReferFirst>().first().binding.c.tap()
        var started: Intent? = null
        idleUntil("the share") { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        // Unlike the direct-package share, this one must still be wrapped in a chooser.
        val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
        // With the download failed, the share carries text but no stream.
        assertNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun referralHistoryListsTheFriendsFromViewAll() {
        val home = signIn()
        val code = myCode()
        // Four friends are registered, but the referral page is expected to list three of them.
        for (n in 1..4) registerFriend(n, code)
        val second = referSecond(openRefer(home))
        idleUntil("the first three referrals") { second.binding.d.adapter?.itemCount == 3 }
        // binding.g must be visible once there are more friends than the page lists.
        assertEquals(View.VISIBLE, second.binding.g.visibility)
        second.binding.g.tap()
        val history = next(ReferHistoryActivity::class.java)
        idleUntil("the referrals") { history.binding.rvHistory.adapter?.itemCount == 4 }
        assertTrue(texts(history.binding.rvHistory).containsAll(listOf("Friend No1", "Friend No4")))
    }

    @Test
    fun referralHistoryLoadsTheSecondPageAtTheBottom() {
        val home = signIn()
        val code = myCode()
        // Eleven friends give a first page of 10 rows and a second page of 1.
        for (n in 1..11) registerFriend(n, code)
        // binding.i on the refer screen opens ReferHistoryActivity, which the next line waits for.
        openRefer(home).binding.i.tap()
        val history = next(ReferHistoryActivity::class.java)
        idleUntil("the first page") { history.binding.rvHistory.adapter?.itemCount == 10 }
        scrollToBottom(history.binding.scrollView)
        idleUntil("the second page") { history.binding.rvHistory.adapter?.itemCount == 11 }
    }

    @Test
    fun referralHistoryWithoutFriendsShowsTheEmptyView() {
        openRefer(signIn()).binding.i.tap()
        val history = next(ReferHistoryActivity::class.java)
        // With no friends the empty layout shows and the list is hidden.
        idleUntil("the empty view") { history.binding.layoutNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.binding.rvHistory.visibility)
    }

    @Test
    fun leaderboardCountdownStopsWhenItsScreenIsDestroyed() {
        val board = openLeaderboard()
        idleUntil("the countdown") { board.binding.txtNxtPool.text.isNotEmpty() }
        // The system destroys the screen without finishing it, as on a rotation.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(board); callActivityOnStop(board); callActivityOnDestroy(board) }
        // Clearing the text means that any later tick of a countdown still running would write it
        // again.
        board.binding.txtNxtPool.text = ""
        // Two seconds of main-looper time give a running countdown the chance to tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", board.binding.txtNxtPool.text.toString())
    }

    @Test
    fun referralHistoryRefreshShowsEachFriendOnceAndARecycledRowNoLatePicture() {
        val home = signIn()
        val code = myCode()
        registerFriend(1, code)
        assertEquals("1", serverCall("JANEDOE", null, JSONObject().put("YU5AUX2", "friend2@example.com").put("TV9QNK8", code)
            .put("PQ1LBA7", "Friend").put("FC4LSS1", "No2").put("PH5BUF3", "{images}/brown-square.png")).getString("active"))
        openRefer(home).binding.i.tap()
        val history = next(ReferHistoryActivity::class.java)
        idleUntil("the referrals") { history.binding.rvHistory.adapter?.itemCount == 2 }
        val shown = history.binding.rvHistory.adapter
        history.binding.imgRefresh.tap()
        // The row count is 2 both before and after the refresh, so the wait checks for a new
        // adapter instead of a count.
        idleUntil("the refreshed list") { history.binding.rvHistory.adapter !== shown }
        // Still two rows after the refresh, so the reload did not add the same friends again.
        assertEquals(2, history.binding.rvHistory.adapter!!.itemCount)
        // A fast scroll rebinds the friend's row with a picture to the friend without one.
        val withPicture = history.historyList.indexOfFirst { (it as PointHisWallet).image.isNotEmpty() }
        // With two rows, 1 - withPicture is the other index (0 gives 1, 1 gives 0); the picture
        // view on the row reused for the friend without a picture must stay hidden.
        assertFalse(recycleWhileLoading(history.binding.rvHistory, withPicture, 1 - withPicture, R.id.ivImage).isShown)
    }
}
