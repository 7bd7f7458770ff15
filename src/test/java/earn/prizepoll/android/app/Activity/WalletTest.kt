/*
 * Tests the wallet: its withdraw types, redeeming coins, redeem history with payment details, and
 * coin history. home() builds a balance: a new account's 50 coins, plus giveaway codes and
 * referred friends registered through serverCall. It then pauses and resumes Home so the balance
 * reloads. wallet, payouts and redeem walk the screens in order, from the wallet to a withdraw
 * type's payout list to the redeem sheet. back stands in for pressing back by finishing one screen
 * and resuming the one below it.
 */
package earn.prizepoll.android.app.Activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The wallet and its withdraw types, withdrawing coins, redeem history and payment details, and coin history. */
class WalletTest : AppTest() {

    /** Signs in, then types giveaway [codes] and has [friends] join with the refer code elsewhere, and comes back to Home, which reloads the balance. */
    private fun home(vararg codes: String, friends: Int = 0): HomeActivity {
        val home = signIn()
        idleUntil("home data") { !PPPreferences().getHomeData().isNullOrBlank() }
        // With nothing to add, the account keeps its 50 coins, and the refer-code lookup and
        // Home's reload are skipped.
        if (codes.isEmpty() && friends == 0) return home
        val token = PPPreferences().getToken()
        val referralCode = serverCall("KRIPA", token).getString("referralCode")
        (1..friends).forEach { serverCall("JANEDOE", null, JSONObject().put("YU5AUX2", "friend$it@example.com").put("TV9QNK8", referralCode)) }
        codes.forEach { serverCall("EKALAVYA", token, JSONObject().put("MM2YDA8", it)) }
        // The server's balance is read before the reload, so the wait below can compare Home's
        // coin text with it.
        val balance = serverCall("AMBALIKA", token).getString("earningPoint")
        // Pausing and then resuming Home stands in for coming back to it, which is when it reloads
        // the balance.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(home); callActivityOnResume(home) }
        idleUntil("the new balance") { home.binding.coinText.text.toString() == balance }
        return home
    }

    private fun back(from: Activity, to: Activity) {
        from.finish()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(to); callActivityOnResume(to) }
        // Runs the main-looper work that the resume has posted, so the screen is up to date when
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(list: RecyclerView, position: Int) {
        // Rows are bound only after the list's data arrives, so the test waits for the row before
        // tapping.
        idleUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.tap()
    }

    private fun wallet(home: HomeActivity): WalletActivity {
        home.binding.walletTab.tap()
        return next(WalletActivity::class.java).also { w -> idleUntil("withdraw types") { w.binding.rvWithdrawTypes.childCount > 0 } }
    }

    private fun payouts(wallet: WalletActivity, type: Int): WithdrawalTypeListActivity {
        click(wallet.binding.rvWithdrawTypes, type)
        return next(WithdrawalTypeListActivity::class.java).also { l -> idleUntil("payouts") { l.binding.rvWithdrawType.childCount > 0 } }
    }

    /** Taps a payout and submits [account] on the redeem sheet. */
    private fun redeem(list: WithdrawalTypeListActivity, payout: Int, account: String) {
        click(list.binding.rvWithdrawType, payout)
        val sheet = latestDialog()
        sheet.findViewById<EditText>(R.id.inputAccount).setText(account)
        // A payout with a label asks for a number; one without, for an email address or UPI id.
        val label = sheet.findViewById<TextView>(R.id.txtRedeemLabel)
        // An all-digit account such as "12345" goes with a shown label and number input; a UPI id
        // or an email address goes with the email input variation.
        assertEquals(if (label.isShown) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            sheet.findViewById<EditText>(R.id.inputAccount).inputType)
        assertEquals(account.all { it.isDigit() }, label.isShown)
        // Typing takes a moment: the sheet ignores a submit within a second of the payout tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.findViewById<Button>(R.id.btnSubmitWithdraw).tap()
    }

    /** 120 coins, then Rs 10 by UPI: the success sheet closes on OK. */
    private fun withdrawByUpi(): WithdrawalTypeListActivity {
        // Worked number: 50 + 20 (PRIZE20) + 50 (BONUS50) = 120 coins; Rs 10 by UPI costs 100,
        // which leaves the 20 the next test checks.
        val list = payouts(wallet(home("PRIZE20", "BONUS50")), 0)
        redeem(list, 0, "prize.player@okbank")
        idleUntil("the success sheet") { latestDialog().findViewById<TextView>(R.id.information) != null }
        val sheet = latestDialog()
        assertEquals("Your request for Rs 10 to prize.player@okbank has been received.", sheet.findViewById<TextView>(R.id.information).text.toString())
        sheet.findViewById<Button>(R.id.cancel).tap()
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    @Test
    fun walletListsTheTypesAndAnInactiveOneIsComingSoon() {
        val wallet = wallet(home())
        // The wallet shows 4 types; View All lists 5, where position 4 is inactive and position 1
        // is Gift Cards.
        assertEquals(4, wallet.binding.rvWithdrawTypes.adapter!!.itemCount)
        // A type card shows only its picture, which the server serves: the spinner goes once it has loaded.
        val card = wallet.binding.rvWithdrawTypes.getChildAt(0)
        idleUntil("the card's picture") { card.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertTrue(card.findViewById<ImageView>(R.id.ivBackground).run { isShown && drawable != null })
        assertTrue(wallet.binding.tvViewAll.isShown)
        wallet.binding.tvViewAll.tap()
        val all = next(WithdrawalTypeActivity::class.java)
        idleUntil("all types") { all.binding.recyclerView.adapter?.itemCount == 5 }
        click(all.binding.recyclerView, 4)
        assertEquals("Coming Soon.", ShadowToast.getTextOfLatestToast())
        click(all.binding.recyclerView, 1)
        val list = next(WithdrawalTypeListActivity::class.java)
        assertEquals("Gift Cards", list.binding.txtTitle.text.toString())
        idleUntil("gift card payouts") { "Rs 25" in texts(list) }
    }

    @Test
    fun withdrawalLowersTheBalanceOnTheServer() {
        val list = withdrawByUpi()
        assertEquals("20", PPPreferences().getEarningCoin())
        assertEquals("20", list.binding.txtPoints.text.toString())
        assertEquals("20", serverCall("AMBALIKA", PPPreferences().getToken()).getString("earningPoint"))
    }

    @Test
    fun redeemHistoryLinksToDetailsThatDeliverTheGiftCardWithItsCode() {
        // The gift card payout costs 250 coins, so two friends are added on top of the two codes;
        // the row starts out Pending.
        val list = payouts(wallet(home("PRIZE20", "BONUS50", friends = 2)), 1)
        redeem(list, 0, "prize.player@example.com")
        idleUntil("the success sheet") { latestDialog().findViewById<TextView>(R.id.information) != null }
        latestDialog().findViewById<Button>(R.id.cancel).tap()
        list.binding.ivHistory.tap()
        val history = next(WithdrawHistoryActivity::class.java)
        idleUntil("the redeem row") { history.binding.withdrawList.childCount == 1 }
        val row = history.binding.withdrawList.getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Gift Card Rs 25", "250", "Pending", "Email Id : ", "prize.player@example.com", "Check Status > >")))

        row.findViewById<TextView>(R.id.txtDetails).tap()
        val details = next(PaymentDetailsActivity::class.java)
        idleUntil("the payment") { details.binding.tvTitle.text.isNotEmpty() }
        assertTrue(texts(details).containsAll(listOf("Payment Successful!", "prize.player@example.com", "PrizePoll", "25", "250")))
        // Withdrawal transaction ids start with PPWD, unlike the PPSP ids of scan payments.
        assertTrue(details.binding.tvTxtId.isShown && details.binding.tvTxtId.text.startsWith("PPWD"))
        details.binding.tvCopy.tap()
        var share: Intent? = null
        // The share starts only after the details have loaded, so the test keeps polling the
        // started-activity queue until an intent appears.
        idleUntil("the share sheet") { share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; share != null }
        val receipt = share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("I got Rs 25 from PrizePoll!", receipt.getStringExtra(Intent.EXTRA_TEXT))
        // The receipt's attachment comes through the app's own content authority.
        assertEquals("earn.prizepoll.android.app.provider", receipt.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        details.binding.ibBackButton.tap()
        // Going back to the history refreshes its row to Success.
        back(details, history)
        assertTrue(texts(history.binding.withdrawList.getChildAt(0)).containsAll(listOf("Success", "See Details > >")))
        // Opened again, the history shows the delivery and the gift card's code, which copies.
        back(history, list)
        list.binding.ivHistory.tap()
        val again = next(WithdrawHistoryActivity::class.java)
        idleUntil("the redeem row") { again.binding.withdrawList.childCount == 1 }
        val delivered = again.binding.withdrawList.getChildAt(0)
        assertTrue(texts(delivered).containsAll(listOf("Success", details.binding.tvTxtId.text.toString())))
        val code = delivered.findViewById<TextView>(R.id.txtCouponCode).text.toString()
        // The gift card code is three groups of four word characters joined by hyphens.
        assertTrue(code, code.matches(Regex("\\w{4}-\\w{4}-\\w{4}")))
        delivered.findViewById<TextView>(R.id.ivCopyCoupon).tap()
        assertEquals(code, again.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Redeem Code copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun coinHistoryPagesThroughTheLedgerWithColouredRows() {
        val home = home(friends = 10)
        // Records one withdrawal on the server, which becomes the newest ledger row, shown as "-
        // 100" in red.
        serverCall("GURUDRON", PPPreferences().getToken(), JSONObject().put("QG1ZEO4", "1").put("QL4DSE1", "prize.player@okbank"))
        wallet(home).binding.ivInfo.tap()
        val coins = next(CoinHistoryActivity::class.java)
        // The first page holds 10 rows.
        idleUntil("the first page") { coins.binding.g.childCount == 10 }
        val first = coins.binding.g.getChildAt(0).findViewById<TextView>(R.id.points)
        assertEquals("- 100", first.text.toString())
        assertEquals(coins.getColor(R.color.red), first.currentTextColor)
        // Scrolling to the content height minus the viewport height reaches the bottom of the
        // NestedScrollView, which loads the second page; there are 12 entries in all.
        coins.binding.e.scrollTo(0, coins.binding.e.getChildAt(0).measuredHeight - coins.binding.e.measuredHeight)
        idleUntil("the second page") { coins.walletList.size == 12 }
        val last = coins.binding.g.findViewHolderForAdapterPosition(11)!!.itemView
        // The oldest entry, the 50-coin welcome bonus, comes last at position 11 and shows in
        // green.
        assertEquals("Welcome Bonus", last.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("+ 50", last.findViewById<TextView>(R.id.points).text.toString())
        assertEquals(coins.getColor(R.color.green), last.findViewById<TextView>(R.id.points).currentTextColor)
    }

    @Test
    fun tooFewCoinsShowTheMinimumAndTheEarnMoreSheet() {
        val list = payouts(wallet(home()), 0)
        // With 50 coins, opening the payouts already shows a dialog with the 100 minimum next to
        // the 50 coins held; tapping a payout then opens the earn-more sheet with two rows.
        assertTrue(texts(latestDialog()).containsAll(listOf("100", "50 Coins")))
        click(list.binding.rvWithdrawType, 0)
        val sheet = latestDialog()
        assertTrue(texts(sheet).containsAll(listOf("You need more coins for this. Earn them with offers and tasks.", "Earn Coins")))
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.earnMoreRecycler).adapter!!.itemCount)
    }

    @Test
    fun wrongMobileNumberShowsTheCodesMessage() {
        val list = payouts(wallet(home("PRIZE20", "BONUS50")), 2)
        // The all-digit "12345" is sent as a mobile number and refused; the balance stays at 120.
        redeem(list, 1, "12345")
        assertTrue(texts(latestDialog()).contains("mobile number is Invalid!"))
        assertEquals("120", serverCall("AMBALIKA", PPPreferences().getToken()).getString("earningPoint"))
    }

    @Test
    fun emptyRedeemHistorySaysSo() {
        wallet(home()).binding.ivHistory.tap()
        val history = next(WithdrawHistoryActivity::class.java)
        idleUntil("the empty view") { history.binding.noDataView.isShown }
        assertTrue(texts(history).contains("No Redeem History to show!"))
    }

    @Test
    fun anEarnMoreRowRecycledToAnAnimationShowsNoLatePicture() {
        // Replaces Home's earn-more rows with a picture row and an animation row, so the recycled
        // row's hbsImage must stay hidden.
        seed().getAsJsonObject("home").add("earnMoreCoins", JsonParser.parseString("""[{"displayNo": "22", "Photos": "{images}/brown-square.png",
            "sliderURL": "", "offerId": "", "EventName": "Streak", "Title": "Daily Streak", "Id": "1"}, {"displayNo": "103",
            "Photos": "{images}/green-square.json", "sliderURL": "", "offerId": "", "EventName": "Giveaway", "Title": "Giveaway", "Id": "2"}]"""))
        val list = payouts(wallet(home()), 0)
        click(list.binding.rvWithdrawType, 0)
        val earnMore = latestDialog().findViewById<RecyclerView>(R.id.earnMoreRecycler)
        assertFalse(recycleWhileLoading(earnMore, 0, 1, R.id.hbsImage).isShown)
    }

    @Test
    fun aWithdrawalWithNoReplyShowsThePrompt() {
        val list = payouts(wallet(home("PRIZE20", "BONUS50")), 0)
        // Without the "payouts" seed entry, the withdrawal gets no reply and ends in the offline
        // prompt.
        seed().remove("payouts")
        redeem(list, 0, "prize.player@okbank")
        idleUntil("the prompt") { texts(latestDialog()) == offlineSheet }
    }

    @Test
    fun redeemHistoryLoadsItsSecondPageAtTheBottom() {
        // Eleven friends fund eleven withdrawals, one more than the 10-row first page, so
        // scrolling to the bottom must load a second page of 1.
        val home = home(friends = 11)
        repeat(11) { serverCall("GURUDRON", PPPreferences().getToken(), JSONObject().put("QG1ZEO4", "1").put("QL4DSE1", "prize.player@okbank")) }
        wallet(home).binding.ivHistory.tap()
        val history = next(WithdrawHistoryActivity::class.java)
        idleUntil("the first page") { history.binding.withdrawList.adapter?.itemCount == 10 }
        val scroll = history.binding.nestedScrollview
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        idleUntil("the second page") { history.binding.withdrawList.adapter?.itemCount == 11 }
    }
}
