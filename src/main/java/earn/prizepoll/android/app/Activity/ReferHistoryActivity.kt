/*
 * Shows a paged list of history entries, fetched from the server as an encrypted request and drawn
 * in a RecyclerView. onCreate sizes the status-bar spacer, checks the connection and calls
 * loadPage, which fills the shared requestParams object and hands off to APICall. APICall encrypts
 * that JSON to hex, sends it, decrypts the reply into a PointHistoryResponse and passes it to
 * handleResponse. handleResponse stores any new token and the total page count, then branches on
 * the active code to showContent, an error dialog or logout. Scroll paging reuses requestParams,
 * so loadPage must have filled it first.
 */
package earn.prizepoll.android.app.Activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import earn.prizepoll.android.app.Adapter.ReferHistoryAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHistoryResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityReferHistoryBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferHistoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityReferHistoryBinding
    /**
     * Assigned anew on each loadPage call; APICall's failure paths and handleResponse dismiss it.
     */
    lateinit var Progres: APPProgres
    /**
     * Kept across calls, so every key set by loadPage stays in place and later requests only
     * overwrite the page key.
     */
    val requestParams = JSONObject()
    val cipher = PrizePollAesCipher()
    /**
     * The 1-based current page, compared against the stored total page count before loading more.
     */
    var page = 1
    /**
     * Holds the entries of all pages loaded so far and is handed whole to each new adapter.
     */
    val historyList = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Find the status bar height and set it to the height
        val heights = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        val params = binding.viewStatusBar.layoutParams
        params.height = heights
        binding.viewStatusBar.setLayoutParams(params)

        window.statusBarColor = getColor(R.color.color_white)
        //Dark status bar icons, layout drawn behind the status bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        //Selected so the marquee text scrolls
        binding.txtTitle.isSelected = true

        binding.txtPoints.text = PPPreferences().getEarningCoin()
        binding.layoutBack.setOnClickListener {
            finish()
        }

        //Checking internet connection
        if (PPCommonFunction().isNetworkConnected(this)) {
            // page is still 1 here, so this loads the first page and fills every request field.
            loadPage(page)
            //Load the next page when scrolled to the bottom
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && PPPreferences().getHistoryPageNumber().toInt() > page) {
                    page += 1
                    // Only the page key changes; user id, device and other fields from the earlier
                    // loadPage are sent again as they were.
                    requestParams.put("ZE9FKL1",page)
                    APICall()
                }
            })
        } else {
            PPCommonDialog(this).showInfoDialog()
        }

        binding.imgRefresh.setOnClickListener {
            // Starts again from page 1; showContent then replaces the list instead of appending.
            page = 1
            loadPage(page)
        }
    }

    fun loadPage(page:Int) {
        try {
            // If the progress dialog cannot be created or shown, no request is sent for this page.
            Progres = APPProgres(this)
            Progres.show()
        }catch (e:Exception){
            return
        }
        try {
            requestParams.put("XB4JSH3", PPPreferences().getUserId())
            requestParams.put("ZE9FKL1", page)
            requestParams.put("UB1PMH9", "13")
            requestParams.put("PW9VEE2", PPPreferences().getAdId())
            requestParams.put("FY8GXZ2", PPPreferences().getAdId())
            requestParams.put("RE9GMG9", PPPreferences().getDeviceName())
            requestParams.put("JA3GHW6", PPPreferences().getAppVersion())
            requestParams.put("IZ0HYY8", PPPreferences().getTodayAppOpen())
            requestParams.put("JB9HGJ0", PPPreferences().getTotalAppOpen())
            // This random value goes inside the encrypted body. APICall makes a separate one for
            // the apiCall arguments.
            requestParams.put("TH1ZYI2", PPCommonFunction().generateRandomNumber().toString())
            APICall()
        }catch (e:Exception){

        }
    }

    fun APICall(){
        try {
            val encryptedBytes = cipher.encrypt(requestParams.toString())
            // The cipher output is turned into a hex string, which is the payload argument of
            // apiCall.
            val hexString: String = PrizePollAesCipher.bytesToHex(encryptedBytes)!!
            val randomNumber: String =
                PPCommonFunction().generateRandomNumber().toString()
            // Read on every call, so a token saved by handleResponse from an earlier reply is used
            // for the next page.
            val token: String = PPPreferences().getToken().toString()
            val call = PrizePollClient().getApiService().apiCall(
                token,
                randomNumber,
                "PANDAVAS", hexString
            )
            call.enqueue(object : Callback<Encrypt?> {
                override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                    try {
                        val decryptedBytes: ByteArray =
                            cipher.decrypt(response.body()!!.encrypt)
                        val decryptedString = String(decryptedBytes, Charsets.UTF_8)
                       var  result = Gson().fromJson(
                            decryptedString,
                            PointHistoryResponse::class.java
                        )
                       handleResponse(result)
                    } catch (e: java.lang.Exception) {
                        Progres.dismiss()
                    }
                }
                override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
                    Progres.dismiss()
                    // Transport failures dismiss progress and show the prompt dialog; nothing is
                    // retried.
                    PPCommonDialog(this@ReferHistoryActivity).showPromptDialog()
                }
            })
        }catch (e:Exception){
            Progres.dismiss()
        }
    }

    fun handleResponse(response: PointHistoryResponse?){
        try {
            // A null response throws here and ends in the catch, which only dismisses progress.
            val useridtoken = response!!.useridtoken
            if (useridtoken != null) {
                PPPreferences().setToken(useridtoken)
            }
            // active is compared as a string; any code not listed here does nothing beyond
            // dismissing progress.
            when (response.active.toString()) {
                "0", "3" -> {
                    PPCommonDialog(this@ReferHistoryActivity).showErrorDialog("", response.information!!, response.BtnName)
                }
                "1", "2" -> {
                    // This saved total is what the scroll listener checks before asking for the
                    // next page.
                    PPPreferences().setHistoryPageNumber(response.pointHisTotalPage)
                    showContent(response)
                }
                "5" -> {
                    PPCommonFunction().logout(this)
                    // After logout, finishAffinity closes this activity and the ones beneath it in
                    // the same task.
                    ActivityCompat.finishAffinity(this)
                }
            }
            Progres.dismiss()
        } catch (e: Exception) {
            Progres.dismiss()
        }
    }

    fun showContent(response: PointHistoryResponse){
        try {
            // Code 2 shows the no-data layout and returns before ads and the list are touched.
            if (response.active.toString() == "2"){
                binding.layoutNoData.visibility = View.VISIBLE
                binding.rvHistory.visibility = View.GONE
                return
            }else{
                binding.rvHistory.visibility = View.VISIBLE
                binding.layoutNoData.visibility = View.GONE
            }
        }catch (e:Exception){
            return
        }

        try {
            response.TopAds?.let {
                // A banner is loaded only when the ad has a non-blank image; otherwise its layout
                // is left as it is.
                if (!PPCommonFunction().isBlankOrNull(it.image)) {
                    val rl_top_ad_layout = findViewById<RelativeLayout>(R.id.rl_top_ad_layout)
                    PPCommonFunction().loadTopBannerAd(this, rl_top_ad_layout,it)
                }
            }
        }catch (e:Exception){

        }

        try {
            response.BottomAds?.let {
                if (!PPCommonFunction().isBlankOrNull(it.image)) {
                    val rl_bottom_ad_layout = findViewById<RelativeLayout>(R.id.rl_bottom_ad_layout)
                    PPCommonFunction().loadBottomBannerAd(this, rl_bottom_ad_layout,it)
                }
            }
        }catch (e:Exception){

        }

        try {
            // Each page is appended to the same list, page 1 starts it again, and a new adapter is
            // set. A null list throws, so nothing is added.
            if (page == 1) historyList.clear()
            historyList.addAll(response.pointHisWalletList!!)
            val adapter = ReferHistoryAdapter(this@ReferHistoryActivity, historyList)
            binding.rvHistory.adapter = adapter
            binding.rvHistory.layoutManager =
                LinearLayoutManager(this@ReferHistoryActivity, LinearLayoutManager.VERTICAL, false)
        }catch (e:Exception){

        }
    }

    override fun onResume() {
        super.onResume()
        // Reread on every return to this screen, so a points value changed in preferences
        // elsewhere is shown.
        binding.txtPoints.text = PPPreferences().getEarningCoin()

    }
}
