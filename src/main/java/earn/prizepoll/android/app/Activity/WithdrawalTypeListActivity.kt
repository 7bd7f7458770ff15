/*
 * Shows the payout options for one withdrawal type and sends withdrawal requests. onCreate builds
 * the list request, encrypts it with the shared cipher and enqueues it. TypeListCallback passes
 * the decoded reply to handleTypeListResponse, which fills the grid. A withdrawal goes out through
 * submitWithdrawal, and WithdrawCallback hands its reply to handleWithdrawResponse. Both request
 * paths show progress before enqueueing, and the handlers dismiss it.
 */
package earn.prizepoll.android.app.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.FollowUpDismissListener
import com.valmenex.ItemClickAction

import earn.prizepoll.android.app.Adapter.WithdrawListAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.WithdrawResponse.WithdrawResponse
import earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse.Payout
import earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse.WithdrawTypeListResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityWithdrawalTypeListBinding

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class WithdrawalTypeListActivity : AppCompatActivity() {

    lateinit var binding: ActivityWithdrawalTypeListBinding
    /**
     * The callbacks dismiss this field. It is assigned in onCreate only when the network is
     * connected, and again on each submit; reading it before either throws.
     */
    lateinit var progress: APPProgres
    var lastActionTime = 0L
   lateinit var homeResponse: HomeResponse
    val requestParams = JSONObject()
    /**
     * The same object is reused across submits: each submitWithdrawal puts the same keys again, so
     * JSONObject.put replaces the earlier values rather than adding entries.
     */
    val formParams = JSONObject()
    val cipher = PrizePollAesCipher()
    /**
     * Set only when a type-list reply with active "1" is shown; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var withdrawRate :String




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalTypeListBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Makes the top spacer exactly as tall as the system status bar
        val resId: Int = getResources().getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = getResources().getDimensionPixelSize(resId)
        val layoutParams = binding.viewStatusBar.layoutParams
        layoutParams.height = statusBarHeight
        binding.viewStatusBar.layoutParams = layoutParams

        window.statusBarColor = getColor(R.color.colorPrimary)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, hence the check. LAYOUT_FULLSCREEN lets
        // content draw under the status bar, which is why the spacer above is sized to the bar's
        // height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        binding.txtTitle.setSelected(true)
        binding.txtPoints.text = PPPreferences().getEarningCoin()
        homeResponse = Gson().fromJson(PPPreferences().getHomeData(), HomeResponse::class.java)

        // A missing extra makes getStringExtra return null, and Kotlin's toString on null gives
        // the text "null", so the request would then carry "null" as the type.
        val withdrawalType = intent.getStringExtra("Withdrawal_Type").toString()




         var WithdrawalTypetitle = intent.getStringExtra("Withdrawal_Type_title").toString()
         binding.txtTitle.text=WithdrawalTypetitle.toString()
         binding.txtTitle.isSelected=true


        // Without a connection, only the info dialog appears: no request is sent and progress
        // stays uninitialized.
        if (PPCommonFunction().isNetworkConnected(this)) {
            try {
                progress = APPProgres(this)
                progress.show()
                // The list request carries the ad id, the user id, the requested type and a random
                // number under fixed keys.
                requestParams.put("JL5UOZ2", PPPreferences().getAdId())
                requestParams.put("WF9PJZ2", PPPreferences().getUserId())
                requestParams.put("OT9BEB3", withdrawalType)
                requestParams.put("Random", PPCommonFunction().generateRandomNumber().toString())
                requestWithdrawalTypes()
            } catch (e: Exception) {
            }
        } else {
            PPCommonDialog(this).showInfoDialog()
        }

        binding.ivBack.setOnClickListener { super.onBackPressed() }

        binding.ivHistory.setOnClickListener {
            startActivity(Intent(this, WithdrawHistoryActivity::class.java).putExtra("HistoryType", "17").putExtra("ActivityName", "Redeem History"))
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        binding.txtPoints.text = PPPreferences().getEarningCoin()
    }

    fun requestWithdrawalTypes() {
        try {
            // The request body is sent AES-encrypted and hex-encoded
            val hex = PrizePollAesCipher.bytesToHex(cipher.encrypt(requestParams.toString()))
            // apiCall receives the stored token, a fresh random number, a fixed action string and
            // the hex body. The random number inside the body comes from a separate call.
            val call = PrizePollClient().getApiService().apiCall(
                PPPreferences().getToken(),
                PPCommonFunction().generateRandomNumber().toString(),
                "BALRAMA",
                hex
            )
            // enqueue returns at once, and the reply arrives later on TypeListCallback. Until
            // then, the progress shown in onCreate stays on screen.
            call.enqueue(TypeListCallback(this))
        } catch (e: Exception) {
            progress.dismiss()
        }
    }


    fun handleTypeListResponse(response: WithdrawTypeListResponse) {
        try {
            // The new token is stored before branching, so even an error or logout reply updates
            // it.
            if (response.useridtoken != null) {
                PPPreferences().setToken(response.useridtoken)
            }
            // "1" fills the list, and "0", "2" and "3" show the server's message with its button
            // label. "5" logs out and finishes this activity together with those below it that
            // share its affinity. Any other value only dismisses progress.
            when (response.active) {
                "1" -> {
                    showWithdrawTypes(response)
                }
                "0", "2", "3" -> {
                    PPCommonDialog(this)
                        .showErrorDialog("", response.information!!, response.BtnName)
                }
                "5" -> {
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
     * The top ad, the bottom ad and the list each sit in their own try, so a failure in one does
     * not stop the others.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showWithdrawTypes(response: WithdrawTypeListResponse) {
        try {
            if (response.TopAds != null) {
                if (!PPCommonFunction().isBlankOrNull(response.TopAds.image)) {
                    val adContainer = findViewById<RelativeLayout>(R.id.ads_top_layout)
                    PPCommonFunction().loadTopBannerAd(this, adContainer!!, response.TopAds)
                }
            }
        } catch (e: Exception) {
        }

        try {
            if (response.BottomAds != null) {
                if (!PPCommonFunction().isBlankOrNull(response.BottomAds.image)) {
                    val adContainer = findViewById<RelativeLayout>(R.id.ads_bottom_layout)
                    PPCommonFunction().loadBottomBannerAd(this, adContainer!!, response.BottomAds)
                }
            }
        } catch (e: Exception) {
        }

        try {

           val payoutList = response.rEDDempayouts

            withdrawRate =response.rEDDERateus

            // A tap opens the redeem sheet for that payout; its submit sends the withdrawal.
            val payouts = Ref.ObjectRef<List<Payout>>()
            payouts.element = payoutList
            val withdrawListAdapter = WithdrawListAdapter(this, payoutList, ItemClickAction(3, this, payouts))
            binding.rvWithdrawType.layoutManager =GridLayoutManager(this,2)
            binding.rvWithdrawType.adapter = withdrawListAdapter
            // When IsShow is "1" and the required points exceed the stored balance, the
            // minimum-withdraw dialog opens over the list. For points "500" and a balance of
            // "320", 500 > 320, so it shows.
            if (response.MinimumWithdraw.IsShow == "1") {
                if (response.MinimumWithdraw.points.toInt() > PPPreferences().getEarningCoin()!!.toInt()) {
                    PPCommonDialog(this).PayoutWithdraw(response.MinimumWithdraw)
                }
            }

            } catch (e: Exception) {
        }

    }


    /**
     * Builds the withdrawal body from the chosen payout's id, type and title, the account text,
     * and device, app and usage values from preferences. It then encrypts the body like the list
     * request and enqueues it on WithdrawCallback.
     */
    fun submitWithdrawal( payoutId:String,payoutType:String,payoutTitle:String,account:String) {
            // A new progress dialog replaces the previous reference on every submit, and the
            // withdrawal handlers dismiss this one.
            progress = APPProgres(this)
            progress.show()
            formParams.put("DB3DZW7", PPPreferences().getUserId())
            formParams.put("HV7VWZ8", payoutTitle)
            formParams.put("HR9JVC6", payoutType)
            formParams.put("QL4DSE1",account)
            formParams.put("ZC7ADW0", PPPreferences().getDeviceName())
            formParams.put("KQ9CTM9", PPPreferences().getAdId())
            formParams.put("ZU3AUB3",  PPPreferences().preferences.getString("Gmail"))
            // The ad id is sent under two keys, and the token goes both in the body and as the
            // first apiCall argument.
            formParams.put("ZL1ZRN1", PPPreferences().getAdId())
            formParams.put("EB5VID0",  PPPreferences().getAppVersion())
            formParams.put("RQ6LAP8", PPPreferences().getTodayAppOpen())
            formParams.put("ZL4MQT8",  PPPreferences().getTotalAppOpen())
            formParams.put("QG1ZEO4", payoutId)
            formParams.put("LO0MWZ4",  PPPreferences().getToken())
            formParams.put("KS9EQO2", PPCommonFunction().generateRandomNumber().toString())
            try {
                val hex = PrizePollAesCipher.bytesToHex(cipher.encrypt(formParams.toString()))

                val call =
                    PrizePollClient().getApiService().apiCall(PPPreferences().getToken(), PPCommonFunction().generateRandomNumber().toString(), "GURUDRON", hex)
                call.enqueue(WithdrawCallback(this))
            } catch (e: java.lang.Exception) {
                progress.dismiss()
            }
    }


    /**
     * Like the list handler, this refreshes the token first, and "5" logs out. Both "1" and "0",
     * "2", "3" go to showWithdrawResult, which tells success from failure itself.
     */
    @SuppressLint("SetTextI18n")
    fun handleWithdrawResponse(response: WithdrawResponse) {
        try {
            if (response.useridtoken != null) {
                PPPreferences().setToken(response.useridtoken)
            }
            when (response.active) {
                "1" -> {
                    showWithdrawResult(response)
                }
                "0", "2", "3" -> {
                    showWithdrawResult(response)
                }
                "5" -> {
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
            progress.dismiss()
        } catch (e: Exception) {
            progress.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showWithdrawResult(response: WithdrawResponse) {
        try {
            if (response.active == "1") {
                // Each result is logged under a success or failure event name, with the server's
                // information text appended.
                PPCommonFunction().logFeatureEvent(this,"WithdrawSuccess", "WithdrawSuccess" + response.information.toString())
            } else {
                PPCommonFunction().logFeatureEvent(this,"WithdrawFail", "WithdrawFail " + response.information.toString())
            }
            if (response.active == "1") {
                // The success sheet cannot be closed by back or by an outside touch, so the ok
                // button is the only way to dismiss it.
                val successDialog = BottomSheetDialog(this, R.style.BottomSheetDialogCustomTheme)
                val sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_for_withdraw, null)
                successDialog.setContentView(sheetView)
                successDialog.setCancelable(false)
                successDialog.setCanceledOnTouchOutside(false)
                val ok = successDialog.findViewById<Button>(R.id.cancel)!!
                val information = successDialog.findViewById<TextView>(R.id.information)!!
                information.text = response.information.toString()
                ok.text = "ok"
                ok.setOnClickListener { successDialog.dismiss() }
                // The balance is written only on dismiss, from earningPoint in the reply, and
                // FollowUpDismissListener then runs with the same dialog.
                successDialog.setOnDismissListener {
                    // Shows the balance left after this withdrawal
                    PPPreferences().setEarningCoin(response.earningPoint.toString())
                    binding.txtPoints.text = PPPreferences().getEarningCoin()
                    // The rate-us sheet may follow, as the reply and the stored flag allow.
                    FollowUpDismissListener(1, this, response).onDismiss(it)
                }
                // The inflated view's parent is the sheet container that BottomSheetDialog
                // creates. Its behavior, size and rounded background are set before show, so the
                // sheet opens fully expanded.
                val parent = sheetView.parent as View
                val bottomSheetBehavior = BottomSheetBehavior.from(parent)
                bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                bottomSheetBehavior.isHideable = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                parent.layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
                parent.layoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
                parent.setBackgroundResource(R.drawable.sh_rounded_corner_left_right)
                successDialog.show()
            } else {
                PPCommonDialog(this).showErrorDialog(
                    "",
                    response.information,
                    response.BtnName
                )
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
