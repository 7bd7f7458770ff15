/*
 * Tests DailyStrekActivity and GiveAwayActivity, which are opened from Home tiles "22" and "103".
 * A new account holds 50 coins. Before opening the streak, openStreak by default submits a
 * giveaway code through serverCall, since claiming needs a task done that day. Coin results are
 * checked against the server's earningPoint, preferences and the views. Taps are spaced by a
 * second of main-looper time.
 */
package earn.prizepoll.android.app.Activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import earn.prizepoll.android.app.Adapter.GridAdapter
import earn.prizepoll.android.app.Adapter.HomeSingleSliderAdapter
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The daily streak and its claim, the giveaway screen, and submitting a giveaway code. */
// A phone's height: with their banners and top pictures, these screens fill more than Robolectric's default 470dp.
@Config(qualifiers = "h640dp")
class StreakAndGiveawayTest : AppTest() {

    /** Opens the streak, by default after today's task: a giveaway code entered elsewhere. */
    private fun openStreak(taskDone: Boolean = true): DailyStrekActivity {
        val home = signIn()
        // Submitting PRIZE20 on the server adds 20 coins, so the balance is 70 before any claim.
        if (taskDone) serverCall("EKALAVYA", PPPreferences().getToken(), JSONObject().put("MM2YDA8", "PRIZE20"))
        tapTile(home, "22")
        val streak = next(DailyStrekActivity::class.java)
        // Waits until row 0 is bound, since the grid fills only after its data arrives.
        idleUntil("the streak grid") { streak.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        return streak
    }

    private fun tapDay(streak: DailyStrekActivity, day: Int) {
        waitASecond()
        streak.binding.recyclerView.findViewHolderForAdapterPosition(day)!!.itemView.tap()
    }

    /** The screens ignore a tap within a second of the last one. */
    private fun waitASecond() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openGiveaway(): GiveAwayActivity {
        tapTile(signIn(), "103")
        val giveaway = next(GiveAwayActivity::class.java)
        // Waits until both seeded coupons are in the adapter.
        idleUntil("the coupons") { giveaway.binding.rvCouponCodes.adapter?.itemCount == 2 }
        return giveaway
    }

    private fun submit(giveaway: GiveAwayActivity, code: String) {
        waitASecond()
        giveaway.binding.edtCouponCode.setText(code)
        giveaway.binding.btnSubmit.tap()
    }

    @Test
    fun streakShowsTheSevenDaysWithTodayToClaim() {
        val streak = openStreak()
        // Seven day cells, with rewards rising from +5 in steps of 5; nothing has been claimed
        // yet, so both counters read 0 and the task panel is gone.
        assertEquals(listOf("Day 1", "+5", "Day 2", "+10", "Day 3", "+15", "Day 4", "+20", "Day 5", "+25", "Day 6", "+30", "Day 7"),
            texts(streak.binding.recyclerView))
        assertEquals("0", streak.binding.dayCountText.text.toString())
        assertEquals("0", streak.binding.totalPointsText.text.toString())
        assertEquals(View.GONE, streak.binding.taskLayout.visibility)
        // Tapping a later day before day 1 is claimed only shows a toast naming day 1.
        tapDay(streak, 3)
        assertEquals("Please collect reward for day 1", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun claimingTodayCreditsTheCoinsAndAdvancesTheGrid() {
        val streak = openStreak()
        tapDay(streak, 0)
        idleUntil("the claim sheet") { latestDialog().findViewById<Button>(R.id.claimButton)?.isShown == true }
        val sheet = latestDialog()
        // Waits until the sheet's counter has counted up to the day's reward of 5.
        idleUntil("the coins counted up") { sheet.findViewById<TextView>(R.id.earnedAmountText).text.toString() == "5" }
        sheet.findViewById<Button>(R.id.claimButton).tap()
        val balance = serverCall("AMBALIKA", PPPreferences().getToken()).getString("earningPoint")
        // Worked number: 50 at start + 20 from PRIZE20 + 5 for day 1 = 75.
        assertEquals("75", balance)
        assertEquals(balance, PPPreferences().getEarningCoin())
        assertEquals(balance, streak.binding.earningCoinText.text.toString())
        assertEquals("Checked in for 1 consecutive day", streak.binding.checkedInText.text.toString())
        idleUntil("the grid rebuilt") { streak.binding.dayCountText.text.toString() == "1" }
        assertEquals("5", streak.binding.totalPointsText.text.toString())
        // Position 1 is the next day, so it gets the already-collected-today toast; position 0
        // gets the message for day 1.
        tapDay(streak, 1)
        assertEquals("You have already collected reward for today", ShadowToast.getTextOfLatestToast())
        tapDay(streak, 0)
        assertEquals("You have already collected reward for day 1", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNewUserSeesTodaysTaskAndADayTapClaimsNothingUntilItIsDone() {
        val streak = openStreak(taskDone = false)
        assertTrue(streak.binding.taskLayout.isShown)
        assertTrue(texts(streak.binding.taskLayout).containsAll(listOf(
            "Complete a task today, such as a giveaway code, to collect your streak reward.", "Do a task")))
        // The number of shown dialogs is counted before the tap, so an equal count afterwards
        // proves the tap opened no sheet.
        val sheets = ShadowDialog.getShownDialogs().size
        tapDay(streak, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sheets, ShadowDialog.getShownDialogs().size)
        // With no task done, no coins were credited: the balance is still 50.
        assertEquals("50", serverCall("AMBALIKA", PPPreferences().getToken()).getString("earningPoint"))
        waitASecond()
        streak.binding.taskButton.tap()
        next(GiveAwayActivity::class.java)
    }

    @Test
    fun aSecondClaimTheSameDayShowsTheServersMessage() {
        val streak = openStreak()
        // Today's reward is collected elsewhere (another device) while this screen still offers it.
        assertEquals("1", serverCall("BHIMA", PPPreferences().getToken()).getString("active"))
        // The server already counts today's reward as claimed, so this tap gets its refusal
        // message and not the claim sheet.
        tapDay(streak, 0)
        idleUntil("the message sheet") { latestDialog().findViewById<TextView>(R.id.tvErrorMessage) != null }
        assertTrue(texts(latestDialog()).contains("You have already collected today's reward. Come back tomorrow."))
    }

    @Test
    fun giveawayListsTheCodesAndPlatformsAndCopiesACode() {
        val giveaway = openGiveaway()
        val coupons = texts(giveaway.binding.rvCouponCodes)
        assertTrue(coupons.toString(), coupons.containsAll(listOf("Weekly Code", "Enter this code to win 20 coins.", "PRIZE20")))
        giveaway.binding.rvDigitalPlatforms.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val platform = shadowOf(giveaway).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, platform.action)
        // A platform row opens its sliderURL with ACTION_VIEW.
        assertEquals("https://example.com/telegram", platform.dataString)
        giveaway.binding.rvCouponCodes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).tap()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("PRIZE20", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Ninja Code copied to clipboard", ShadowToast.getTextOfLatestToast())
        // A coupon with a button leads to its screen.
        val button = giveaway.binding.rvCouponCodes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionButton)
        assertEquals(listOf("Daily Streak"), texts(button))
        // The copy tap came just before, so a second of looper time passes or the button tap would
        // be ignored.
        waitASecond()
        button.tap()
        next(DailyStrekActivity::class.java)
    }

    @Test
    fun submittingACodeCreditsItsCoins() {
        val giveaway = openGiveaway()
        // Worked number: PRIZE20 adds 20 coins, so 50 becomes 70; the field is cleared after the
        // popup closes.
        submit(giveaway, "PRIZE20")
        idleUntil("the coupon popup") { latestDialog().findViewById<Button>(R.id.btnClose)?.isShown == true }
        val popup = latestDialog()
        idleUntil("the coins counted up") { popup.findViewById<TextView>(R.id.txt).text.toString() == "20" }
        popup.findViewById<Button>(R.id.btnClose).tap()
        val balance = serverCall("AMBALIKA", PPPreferences().getToken()).getString("earningPoint")
        assertEquals("70", balance)
        assertEquals(balance, PPPreferences().getEarningCoin())
        assertEquals(balance, giveaway.binding.txtPoints.text.toString())
        assertEquals("", giveaway.binding.edtCouponCode.text.toString())
    }

    @Test
    fun anEmptyCodeAsksForOne() {
        val giveaway = openGiveaway()
        submit(giveaway, "")
        assertEquals("Enter Code", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCodeUsedTwiceShowsTheServersMessage() {
        val giveaway = openGiveaway()
        // BONUS50 is credited once, taking 50 to 100; the second submission only brings the
        // server's message.
        submit(giveaway, "BONUS50")
        idleUntil("the coupon popup") { latestDialog().findViewById<Button>(R.id.btnClose)?.isShown == true }
        latestDialog().findViewById<Button>(R.id.btnClose).tap()
        submit(giveaway, "BONUS50")
        idleUntil("the message sheet") { latestDialog().findViewById<TextView>(R.id.tvErrorMessage)?.isShown == true }
        assertTrue(texts(latestDialog()).contains("You have already used this code."))
        assertEquals("100", serverCall("AMBALIKA", PPPreferences().getToken()).getString("earningPoint"))
    }

    @Test
    fun aPlatformRowRecycledToAnAnimationShowsNoLateIcon() {
        // Replaces the platform list with a picture row and an animation row, so recycling row 0
        // into row 1 while its picture loads must leave imageView hidden.
        seed().getAsJsonObject("giveaway").add("digitalplatforms", JsonParser.parseString("""[{"digitalicon": "{images}/brown-square.png",
            "HOMEtitle": "Telegram", "sliderURL": ""}, {"digitalicon": "{images}/green-square.json", "HOMEtitle": "Clips", "sliderURL": ""}]"""))
        val platforms = openGiveaway().binding.rvDigitalPlatforms
        assertFalse(recycleWhileLoading(platforms, 0, 1, R.id.imageView).isShown)
    }
}
