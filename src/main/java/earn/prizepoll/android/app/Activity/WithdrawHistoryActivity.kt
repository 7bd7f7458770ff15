/*
 * Fetches and lists a user's paginated history for the type given in the "HistoryType" extra.
 * pointHistory fills one shared JSONObject with user, device and page fields. APICall encrypts
 * that object to hex and sends it through Retrofit, then decrypts and parses the reply into
 * PointHistoryResponse. handleResponseData branches on the reply's active code. Each loaded page
 * is appended to wallets, and scrolling to the bottom asks for the next page while the stored
 * total page count exceeds the current page. onResume applies a status held in the companion
 * deliveredStatus to the item at the last reported position, then clears it.
 */
package earn.prizepoll.android.app.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import earn.prizepoll.android.app.Adapter.RedeemHistoryAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHisWallet
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHistoryResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityWithdrawBinding

import kotlin.text.Charsets

import org.json.JSONObject

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawHistoryActivity : AppCompatActivity() {
    companion object{
        @SuppressLint("StaticFieldLeak")
        var deliveredStatus: String = ""
    }
    lateinit var binding: ActivityWithdrawBinding
    lateinit var Progres: APPProgres
    lateinit var redeemHistoryAdapter: RedeemHistoryAdapter

    /**
     * One object is reused for every request; put replaces existing keys, so each page request
     * overwrites the previous values.
     */
    private val request = JSONObject()
    private val cipher = PrizePollAesCipher()
    /**
     * Starts at 1 and grows by one each time the scroll listener loads another page.
     */
    var page = 1
    /**
     * Set by the adapter's callback and read in onResume; it stays 1 if no callback has fired.
     */
    var position = 1

    /**
     * Accumulates every loaded page and is never cleared here, so page 2 is appended after page 1.
     */
    private val wallets = ArrayList<PointHisWallet>()
    private var historyType: String = ""
    private var activityName: String = ""

    fun pointHistory(page: Int) {
        var fetchHistory: Exception? = null
        try {
            // A fresh progress dialog is created per request; the field keeps only the latest one,
            // which the result paths dismiss.
            Progres = APPProgres(this)
            Progres.show()
            request.apply {
                put("XB4JSH3", PPPreferences().getUserId())
                put("ZE9FKL1", page)
                put("UB1PMH9", historyType)
                put("PW9VEE2", PPPreferences().getAdId())
                put("FY8GXZ2",  PPPreferences().getAdId())
                put("RE9GMG9", PPPreferences().getDeviceName())
                put("JA3GHW6", PPPreferences().getAppVersion())
                put("IZ0HYY8", PPPreferences().getTodayAppOpen())
                put("JB9HGJ0", PPPreferences().getTotalAppOpen())
                put("TH1ZYI2", PPCommonFunction().generateRandomNumber().toString())
            }
            APICall()
        } catch (e: Exception) {
            fetchHistory = e
        }
    }

    private fun APICall() {
        try {
            // The request JSON is serialized, encrypted with the shared cipher and hex-encoded
            // before sending.
            var value = PrizePollAesCipher.bytesToHex(cipher.encrypt(request.toString()))

            val call = PrizePollClient().getApiService().apiCall(
                PPPreferences().getToken(),PPCommonFunction().generateRandomNumber().toString() ,"PANDAVAS",  value
            )
            call.enqueue(object : Callback<Encrypt> {
                override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                    Progres.dismiss()
                    PPCommonDialog(this@WithdrawHistoryActivity).showPromptDialog()
                }

                override fun onResponse(
                    call: Call<Encrypt?>,
                    response: Response<Encrypt?>,
                ) {
                    try {
                        // The reply's encrypt field is decrypted to bytes and read as UTF-8 before
                        // Gson parses it; a null body makes the !! throw, and the catch then only
                        // dismisses the dialog.
                        val responseString = cipher.decrypt(response.body()!!.encrypt).toString(Charsets.UTF_8)
                        var data = Gson().fromJson(responseString, PointHistoryResponse::class.java)

                        handleResponseData(data)
                    } catch (error: Exception) {
                        Progres.dismiss()
                    }
                }
            })
        } catch (error: Exception) {
            // Dismiss the progress dialog
            Progres.dismiss()
        }
    }

    private fun handleResponseData(data: PointHistoryResponse) {
        try {
            val useridToken = data.useridtoken

            // The stored token is replaced only when the reply carries one; a null value keeps the
            // existing token.
            if (useridToken != null) {
                // Store the token when the response carries one
                PPPreferences().setToken(useridToken)
            }

            // Codes "1" and "2" both go to showingHistory, where "2" means there is nothing to
            // list; "3" and "0" show the server's message, and "5" logs out and finishes every
            // activity in the task.
            when (data.active) {
                "1", "2" -> {
                    // The scroll listener reads this total page count to decide whether another
                    // page exists.
                    PPPreferences().setHistoryPageNumber(data.pointHisTotalPage)
                    showingHistory(data)
                }
                "3", "0" -> {
                    Progres.dismiss()
                    PPCommonDialog(this@WithdrawHistoryActivity).showErrorDialog("", data.information!!, data.BtnName)
                }
                "5" -> {
                    Progres.dismiss()
                    PPCommonFunction().logout(this@WithdrawHistoryActivity)
                    ActivityCompat.finishAffinity(this@WithdrawHistoryActivity)
                }
            }
        } catch (e: Exception) {
            // Dismiss the progress dialog
            Progres.dismiss()
        }
    }

    private fun showingHistory(response: PointHistoryResponse) {
        var showHistory: Exception? = null
        try {
            // Code "2" shows the empty view and hides the list, leaving wallets unchanged.
            if (response.active.equals("2")) {
                binding.noDataView.visibility = View.VISIBLE
                binding.withdrawList.visibility = View.GONE
            } else {
                binding.withdrawList.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE

                try {
                    // Each banner has its own try block, so a failure loading one banner does not
                    // stop the other banner or the list update.
                    if (response.TopAds != null) {
                        if (!PPCommonFunction().isBlankOrNull(response.TopAds.image)) {
                            val topAdsView: RelativeLayout = findViewById(R.id.adsHistoryTop)
                            PPCommonFunction().loadTopBannerAd(
                                this,
                                topAdsView,
                                response.TopAds
                            )
                        }
                    }
                } catch (ex: Exception) {
                }

                try {
                    if (response.BottomAds != null) {
                        if (!PPCommonFunction().isBlankOrNull(response.BottomAds.image)) {
                            val bottomAdsView: RelativeLayout = findViewById(R.id.adsHistoryBottom)
                            PPCommonFunction().loadBottomBannerAd(
                                this,
                                bottomAdsView,
                                response.BottomAds
                            )
                        }
                    }
                } catch (ex: Exception) {
                }

                // The new page is appended and the adapter is rebuilt over the whole list; after
                // two pages of 10 items each, the adapter holds 20.
                wallets.addAll(response.pointHisWalletList)
                // The callback records the index of the item the user acted on, for use in
                // onResume.
                redeemHistoryAdapter = RedeemHistoryAdapter(this, wallets) { position ->
                    this.position = position
                }
                binding.withdrawList.adapter = redeemHistoryAdapter
                binding.withdrawList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }
            Progres.dismiss()
        } catch (e: Exception) {
            showHistory = e
            Progres.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Responsive spacing
        val statusBarHeight: Int =
            resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        val params = binding.topHideView.layoutParams
        params.height = statusBarHeight
        binding.topHideView.setLayoutParams(params)

        window.setStatusBarColor(getColor(R.color.appBackground))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.headerTitle.isSelected = true

        // String.valueOf turns a missing extra into the text "null", so historyType and
        // activityName are never null.
        historyType = java.lang.String.valueOf(intent.getStringExtra("HistoryType"))
        activityName = java.lang.String.valueOf(intent.getStringExtra("ActivityName"))
        binding.headerTitle.text = activityName
        // For example, an ActivityName of "Withdrawals" gives "No Withdrawals to show!".
        binding.nothingToShow.text = "No $activityName to show!"

        if (PPCommonFunction().isNetworkConnected(this)) {
            pointHistory(page)
            binding.nestedScrollview.setOnScrollChangeListener(object :
                NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; with 3000 px of content and a 1800 px viewport, it fires at
                    // 1200.
                    if (scrollY == scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight){
                        // The next page after the current one is requested while the stored
                        // total pages exceed the current page.
                        var intt = page
                        // With 3 stored total pages and page at 1, page becomes 2 and is
                        // requested; at page 3 nothing more is fetched.
                        if (PPPreferences().getHistoryPageNumber().toInt() > intt){
                            intt += 1
                            page = intt
                            pointHistory(page)
                        }
                    }
                }
            })
        } else {
            // When offline at start, no request is sent and no scroll listener is attached.
            PPCommonDialog(this).showInfoDialog()
        }

        binding.backBtn.setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!PPCommonFunction().isBlankOrNull(deliveredStatus)){
            // Updates the item at the last reported position.
            wallets.get(position).isDeliverd = deliveredStatus
            redeemHistoryAdapter.notifyDataSetChanged()
            // Cleared after use so the same status is not applied again on a later resume.
            deliveredStatus = ""
        }
    }
}
