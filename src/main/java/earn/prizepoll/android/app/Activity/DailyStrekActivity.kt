/*
 * Shows the daily streak screen. On create it builds a JSON payload from stored preferences,
 * encrypts it with PrizePollAesCipher, hex-encodes it and sends it through PrizePollClient, then
 * decrypts the reply and parses it with Gson. The streak reply's active code chooses one of three
 * outcomes: binding the ads, header image, today's task and a four-column day grid; showing an
 * error dialog; or logging out. Saving follows the same route through saveStreak and
 * handleSaveResponse and ends in a claim bottom sheet or a dialog. Both routes may replace the
 * stored token and dismiss the shared progress dialog, so progress must exist before either
 * request runs.
 */
package earn.prizepoll.android.app.Activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.DailyRewardCollectAction
import com.valmenex.DailyStreakSaveListener
import com.valmenex.MultiActionClickListener2
import com.valmenex.DailyStreakClickListener

import earn.prizepoll.android.app.Adapter.DailyStrekAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.DailyStreakResponse.DailyStreakResponse
import earn.prizepoll.android.app.PPResponse.DailyStreakResponse.DayData
import earn.prizepoll.android.app.PPResponse.DailyStreakSaveResponse.DailyStreakSaveResponse
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityDailyStrekBinding

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the payloads, the cipher and the screen state across the queued network callbacks; each
 * lateinit field is set only when its step runs, and reading one earlier throws.
 */
class DailyStrekActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val baseValue: Int = 0
    }

    lateinit var binding: ActivityDailyStrekBinding
    lateinit var progress: APPProgres
    /**
     * Holds isTodayTaskCompleted as text, set in bindStreakData.
     */
    lateinit var completedTask: String
    var lastupdated: Long = 0L
    lateinit var adapter: DailyStrekAdapter
    /**
     * Set from the reply's dailystrik before the grid is built.
     */
    lateinit var dayData: List<DayData>


    /**
     * One cipher instance encrypts every request and decrypts every reply, for both the fetch and
     * the save call.
     */
    val cipher = PrizePollAesCipher()
    /**
     * Filled once in onCreate just before fetchStreak, which serialises whatever it holds at call
     * time.
     */
    val requestData = JSONObject()
    /**
     * saveStreak sends this object as it stands when called, so its keys must be in place first.
     */
    val saveData = JSONObject()
    /**
     * Must be assigned before showClaimDialog handles code "1". Reading it unset throws, and that
     * method's empty catch then drops the sheet.
     */
    lateinit var claimCoin: String

    /**
     * Encrypts requestData, hex-encodes it and sends it with the stored token, a fresh random
     * number and the "VIKARNA" code. The call is queued, so this returns before any reply arrives.
     */
    fun fetchStreak(){
        try {
            val encryptedJson = cipher.encrypt(requestData.toString())
            val hexRequestData = PrizePollAesCipher.bytesToHex(encryptedJson)
            val randomHash = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken()
            PrizePollClient().getApiService().apiCall(token,randomHash,"VIKARNA",hexRequestData).enqueue(object :
                Callback<Encrypt> {
                override fun onResponse(call: Call<Encrypt>, reply: Response<Encrypt>) {
                    try {
                        // A null body makes the !! throw. That, or any decrypt or parse failure,
                        // only dismisses progress and shows no message.
                        val jsonString = String(cipher.decrypt(reply.body()!!.encrypt), Charsets.UTF_8)
                        val response: DailyStreakResponse = Gson().fromJson(jsonString, DailyStreakResponse::class.java)
                        handleStreakResponse(response)
                    } catch (e: Exception) {
                        progress.dismiss()
                    }
                }

                // Network or conversion failures dismiss progress and show the prompt dialog
                // instead.
                override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                    progress.dismiss()
                    PPCommonDialog(this@DailyStrekActivity).showPromptDialog()
                }
            })
        } catch (e: Exception) {
            // Covers failures while encrypting or building the call, before anything is queued.
            progress.dismiss()
        }
    }

    /**
     * Same route as fetchStreak, but it sends saveData under the "BHIMA" code and parses the reply
     * as DailyStreakSaveResponse.
     */
    fun saveStreak(){
        try {
            val encryptedJson = cipher.encrypt(saveData.toString())
            val hexRequestData = PrizePollAesCipher.bytesToHex(encryptedJson)
            val randomHash = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken()
            PrizePollClient().getApiService().apiCall(token,randomHash,"BHIMA",hexRequestData).enqueue(object :
                Callback<Encrypt> {
                override fun onResponse(call: Call<Encrypt>, reply: Response<Encrypt>) {
                    try {
                        val jsonString = String(cipher.decrypt(reply.body()!!.encrypt), Charsets.UTF_8)
                        val response: DailyStreakSaveResponse = Gson().fromJson(jsonString, DailyStreakSaveResponse::class.java)
                        handleSaveResponse(response)
                    } catch (e: Exception) {
                        progress.dismiss()
                    }
                }

                override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                    progress.dismiss()
                    PPCommonDialog(this@DailyStrekActivity).showPromptDialog()
                }
            })
        } catch (e: Exception) {
            progress.dismiss()
        }
    }

    /**
     * A token in the reply is stored before any branch runs, so the next request uses it. Codes
     * "0" to "2" bind the screen, "3" shows the server's message and "5" logs out. Any other code
     * changes nothing, and progress is dismissed on every path.
     */
    fun handleStreakResponse(response: DailyStreakResponse) {
        try {
            response.useridtoken?.let {
                PPPreferences().setToken(it)
            }
            when (response.active) {
                "0", "1", "2" -> {
                   bindStreakData(response)
                } "3" -> {
                    PPCommonDialog(this).showErrorDialog("", response.information, response.BtnName)
                } "5" -> {
                    PPCommonFunction().logout(this)
                    // finishAffinity closes this activity and those below it in the same task, so
                    // logging out leaves none of them open.
                    ActivityCompat.finishAffinity(this)
                }
            }
            progress.dismiss()
        } catch (e: Exception) {
            progress.dismiss()
        }
    }

    /**
     * Codes "0" and "3" show the server's message, "1" and "2" go to showClaimDialog and "5" logs
     * out. The token is stored first, as in handleStreakResponse.
     */
    fun handleSaveResponse(response: DailyStreakSaveResponse) {
        try {
            response.useridtoken?.let {
                PPPreferences().setToken(it)
            }
            when (response.active) {
                "0", "3" -> {
                    PPCommonDialog(this).showErrorDialog("", response.information, response.BtnName)
                }
                "1","2" -> {
                    showClaimDialog(response)
                } "5" -> {
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
            progress.dismiss()
        } catch (e: Exception) {
            progress.dismiss()
        }
    }

    /**
     * Acts only on "1", which builds the claim bottom sheet, or "2", which shows an error dialog.
     * Any exception, for example an unset claimCoin or a missing view, is swallowed and nothing
     * appears.
     */
    fun showClaimDialog(response: DailyStreakSaveResponse) {
        try {
            if (response.active == "1"){
                // These values are wrapped in Ref holders so that they can be handed, together
                // with the dialog holder, to DailyStreakSaveListener.
                val clamCoinRef = Ref.ObjectRef<String>()
                // The three holders carry todayClaimed, endClaimedDay and dailytotalpoint from the
                // save reply.
                clamCoinRef.element = response.todayClaimed
                val dayCountRef = Ref.ObjectRef<String>()
                dayCountRef.element =response.endClaimedDay
                val dayNameRef = Ref.ObjectRef<String>()
                dayNameRef.element = response.dailytotalpoint
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                dialogRef.element = BottomSheetDialog(this, R.style.TransparentBottomSheetDialogTheme)
                val dialogView = LayoutInflater.from(this).inflate(R.layout.claim_reward_bottom_sheet, null)
                dialogRef.element.setContentView(dialogView)
                // With the !!, a layout lacking these ids throws into the empty catch.
                val claimButton = dialogView.findViewById<Button>(R.id.claimButton)!!
                val earnedAmount = dialogView.findViewById<TextView>(R.id.earnedAmountText)!!
                // The counter animates to claimCoin, not to a value from this reply.
                PPCommonFunction().animateCounter(earnedAmount, claimCoin)
                claimButton.setOnClickListener(
                    DailyStreakSaveListener(
                        dialogRef, this, dayCountRef, response, clamCoinRef, dayNameRef
                    )
                )
                // The parent exists only after setContentView above. BottomSheetBehavior.from
                // throws if that view has no bottom sheet behaviour, which also lands in the
                // catch.
                val bottomSheetBehavior = BottomSheetBehavior.from(dialogView.parent as View)
                // Combined with fit-to-contents and
                // STATE_EXPANDED, the sheet opens at its full content height.
                bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                bottomSheetBehavior.isFitToContents = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                (dialogView.parent as View).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                (dialogView.parent as View).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                (dialogView.parent as View).setBackgroundResource(R.drawable.bottom_sheet_bg)
                // Shown only after the behaviour, size and background are set.
                dialogRef.element.show()
            }else if (response.active == "2"){
                // information!! throws on a null message, and the catch then shows nothing.
                PPCommonDialog(this).showErrorDialog("", response.information!!, response.BtnName)
            }
        }catch (_: Exception){
        }
    }

    /**
     * Lays the screen out under the status bar, then starts the fetch only when online. Offline it
     * shows the info dialog, never creates progress and sends no request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyStrekBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The spacer takes the platform's status_bar_height, looked up by name, so content starts
        // below the bar that the full-screen layout flag lets the view draw under.
        val statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        val layoutParams = binding.statusBarSpacer.layoutParams
        layoutParams.height = statusBarHeight
        binding.statusBarSpacer.setLayoutParams(layoutParams)
        window.statusBarColor = getColor(R.color.pp_bg)
        // LIGHT_STATUS_BAR asks for dark icons on the bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Selection lets a marquee-ellipsized TextView scroll.
        binding.titleText.isSelected = true
        binding.earningCoinText.text = PPPreferences().getEarningCoin()
        // The same listener type takes 0 for the header and 1 and 2 for the two icons, which keeps
        // the three apart.
        binding.headerLayout.setOnClickListener(DailyStreakClickListener(this,0))
        if (PPCommonFunction().isNetworkConnected(this)) {
            try {
                // Created before fetchStreak because every callback path dismisses it.
                progress = APPProgres(this)
                progress.show()
                // Request payload; the server expects these coded keys
                requestData.put("SI3ONH3", PPPreferences().getToken())
                requestData.put("OX3LWZ0", PPPreferences().getUserId())
                requestData.put("NX7ANT2", PPPreferences().getAppVersion())
                requestData.put("TP4TND9", PPPreferences().getDeviceName())
                requestData.put("OU3EUJ9", PPPreferences().getAdId())
                requestData.put("HM0EAD9", PPPreferences().getAdId())
                requestData.put("QY3EOO1", PPPreferences().getDeviceVersion())
                requestData.put("NT5ENG5", PPPreferences().getTotalAppOpen())
                requestData.put("BQ7ERA8", PPPreferences().getTodayAppOpen())
                requestData.put("HF3CMO9", PPCommonFunction().generateRandomNumber().toString())
                fetchStreak()
            }catch (_: Exception){
                progress.dismiss()
            }
        }else{
            PPCommonDialog(this).showInfoDialog()
        }
        // The icon listeners are attached whether or not the device is online.
        binding.leftIcon.setOnClickListener(DailyStreakClickListener(this,1))
        binding.rightIcon.setOnClickListener(DailyStreakClickListener(this,2))
    }

    /**
     * Ads and header image each run in their own try, so a failure there does not stop the task
     * block and grid from binding.
     */
    fun bindStreakData(response: DailyStreakResponse) {

        try {
            // An ad loads only when the object exists and its image is not blank.
            if (response.TopAds != null){
                if (!PPCommonFunction().isBlankOrNull(response.TopAds.image)){
                    val data: RelativeLayout = findViewById(R.id.topAdView)
                    PPCommonFunction().loadTopBannerAd(this,data, response.TopAds)
                }
            }
        }catch (_: Exception){
        }

        try {
            if (response.BottomAds != null){
                if (!PPCommonFunction().isBlankOrNull(response.BottomAds.image)){
                    val data: RelativeLayout = findViewById(R.id.bottomAdView)
                    PPCommonFunction().loadBottomBannerAd(this,data, response.BottomAds)
                }
            }
        }catch (_: Exception){
        }

        try {
            // The bar is shown first, hidden once a URL is known, and shown again on the image
            // route until Glide reports.
            binding.loadingBar.visibility = View.VISIBLE
            val streakImageUrl =  response.DailyStreakTop
            if (!PPCommonFunction().isBlankOrNull(streakImageUrl)){
                binding.loadingBar.visibility = View.GONE
                // A URL such as "a/b.json" goes to streakAnimation, while "a/b.png" is loaded into
                // streakImage with Glide.
                if (streakImageUrl.endsWith(".json")){
                    binding.streakAnimation.visibility = View.VISIBLE
                    binding.streakImage.visibility = View.GONE
                    binding.streakAnimation.setAnimationFromUrl(streakImageUrl)
                    binding.streakAnimation.playAnimation()
                }else{
                    binding.streakImage.visibility = View.VISIBLE
                    binding.streakAnimation.visibility = View.GONE
                    binding.loadingBar.visibility = View.VISIBLE
                    Glide.with(this).load(streakImageUrl)
                        .listener(object : RequestListener<Drawable?> {
                            // On failure the bar stays visible and the image is hidden. Returning
                            // false lets Glide go on with its own handling of the target.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                                binding.loadingBar.visibility = View.VISIBLE
                                binding.streakImage.visibility = View.GONE
                                return false
                            }

                            // Returning false here also leaves Glide to set the drawable into
                            // streakImage itself.
                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                binding.loadingBar.visibility = View.GONE
                                binding.streakImage.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(binding.streakImage)
                }
            }else {
                // With no URL, the bar is left showing and both image views are hidden.
                binding.loadingBar.visibility = View.VISIBLE
                binding.streakImage.visibility = View.GONE
                binding.streakAnimation.visibility = View.GONE
            }
        }catch (_: Exception){
        }

        try {
            // "0" shows the task block, and "1" or any other value hides it.
            completedTask = response.isTodayTaskCompleted.toString()
            when(completedTask){
                "0" -> {
                    binding.taskLayout.visibility = View.VISIBLE
                    if (!PPCommonFunction().isBlankOrNull(response.tasinfo)){
                        binding.taskInfoText.text = response.tasinfo.toString()
                    }

                    if (!PPCommonFunction().isBlankOrNull(response.tasinfo)){
                        binding.taskButton.text = response.taskshow.toString()
                    }

                    // The listener gets code 1 and the whole reply.
                    binding.taskButton.setOnClickListener(
                        MultiActionClickListener2(
                            1,
                            this@DailyStrekActivity,
                            response
                        )
                    )
                }
                "1" -> {
                    binding.taskLayout.visibility = View.GONE
                }
                else -> {
                    binding.taskLayout.visibility = View.GONE
                }
            }

            // Day counts come from dailystrik, while the points total comes from the reply's
            // top-level dailytotalpoint.
            dayData = response.dailystrik.dayData
            setupStreakGrid(response.dailystrik.todayClaimed, response.dailystrik.endClaimedDay , response.dailytotalpoint, dayData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses endClaimedDay, fills the header counters and attaches a four-column grid of the days.
     */
    fun setupStreakGrid(todayClaimed: String, endClaimedDay: String, totalPoints: String, days: List<DayData>) {
        try {

            // Assigned before the span lookup exists, because getSpanSize reads adapter.days.
            adapter = DailyStrekAdapter(this, days, todayClaimed, endClaimedDay, DailyRewardCollectAction(this,endClaimedDay, todayClaimed, days))
            // endClaimedDay must parse as an integer. Otherwise this throws, the catch swallows it and
            // the grid is never attached. A count of zero or less leaves checkedInText unchanged.
            if (endClaimedDay.toInt() > 0) {
                binding.checkedInText.text = "Checked in for $endClaimedDay consecutive day"
            }
            // dayCountText is set even when the count is zero, for example "0".
            val daySize = endClaimedDay.toInt()
            binding.dayCountText.text = daySize.toString()
            binding.totalPointsText.text = totalPoints
            val layoutManager = GridLayoutManager(this, 4)
            binding.recyclerView.layoutManager = layoutManager
            // The last day spans two columns
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With 7 days, positions 0 to 3 fill the first row, and 4 and 5 take one column
                // each while 6 takes two, so the second row is full as well.
                override fun getSpanSize(position: Int): Int {
                    return if (position == adapter.days.size - 1) 2 else 1
                }
            }
            // Animates item changes in the grid.
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            binding.recyclerView.adapter = adapter
        } catch (e: Exception) {
        }
    }

}
