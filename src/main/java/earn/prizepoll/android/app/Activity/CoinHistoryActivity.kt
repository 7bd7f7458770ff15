/*
 * Shows a paged coin history list. onCreate reads the history type and title from the intent and,
 * when online, requests page 1. requestPage fills the shared params JSON, and APICall encrypts
 * those params to hex and enqueues the request. The response is decrypted, parsed into a
 * PointHistoryResponse and dispatched on its active code by handleHistoryResponse. Each page's
 * records are appended to walletList, so the list grows across requests. A new progress dialog is
 * created for each request and dismissed on most paths.
 */
package earn.prizepoll.android.app.Activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.valmenex.DispatchingCallback
import earn.prizepoll.android.app.Adapter.CoinHistoryAdapter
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
import earn.prizepoll.android.app.databinding.ActivityCoinHistoryBinding
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoinHistoryActivity : AppCompatActivity() {
    lateinit var binding: ActivityCoinHistoryBinding
    lateinit var Progres: APPProgres
    val params: JSONObject = JSONObject()
    val cipher: PrizePollAesCipher = PrizePollAesCipher()
    var page: Int = 1
    val walletList: ArrayList<PointHisWallet> = ArrayList()
    var historyType: String = ""
    var activityName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Looks up the system status bar height so binding.h can be sized to match; the window is
        // laid out fullscreen behind the status bar.
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int = resources.getDimensionPixelSize(resourceId)
        val layoutParams: ViewGroup.LayoutParams = binding.h.layoutParams
        layoutParams.height = statusBarHeight
        binding.h.layoutParams = layoutParams

        window.statusBarColor = this.getColor(R.color.color_bg_splash)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.b.isSelected = true
        // getStringExtra returns null for a missing extra, and toString() turns that into the text
        // "null" instead of throwing.
        historyType = intent.getStringExtra("HistoryType").toString()
        activityName = intent.getStringExtra("ActivityName").toString()

        binding.b.text = activityName

        binding.d.text = "No $activityName to show!"

        if (PPCommonFunction.isNetworkConnected(this)) {

            requestPage(page)
            // The scroll callback is installed only when the first request is sent, so no scroll
            // handling exists while offline.
            binding.e.setOnScrollChangeListener(DispatchingCallback(this, 3))

        } else {
            PPCommonDialog(this).showInfoDialog()
        }
        binding.c.setOnClickListener { super.onBackPressed() }


    }

    fun requestPage(pageNumber: Int) {
        try {
            // A new dialog is made for each request. If creating or showing it throws, the request
            // is skipped entirely.
            Progres = APPProgres(this)
            Progres.show()
        } catch (ex: Exception) {
            return
        }
        try {
            // params is one shared object, and put overwrites the same keys on every call. For
            // example, requesting page 2 after page 1 replaces the page value rather than adding a
            // second entry.
            params.apply {
                put("XB4JSH3", PPPreferences().getUserId())
                put("ZE9FKL1", pageNumber)
                put("UB1PMH9", historyType)
                put("PW9VEE2", PPPreferences().getAdId())
                put("FY8GXZ2", PPPreferences().getAdId())
                put("RE9GMG9", PPPreferences().getDeviceName())
                put("JA3GHW6", PPPreferences().getAppVersion())
                put("IZ0HYY8", PPPreferences().getTodayAppOpen())
                put("JB9HGJ0", PPPreferences().getTotalAppOpen())
                put("TH1ZYI2", PPCommonFunction.generateRandomNumber().toString())
            }
            APICall()
        } catch (ex: Exception) {
        }
    }

    fun APICall() {
        try {

            // The whole params object is serialized to a JSON string, encrypted, and hex-encoded
            // before being sent as a single field.
            val encryptedParams = PrizePollAesCipher.bytesToHex(cipher.encrypt(params.toString()))

            PrizePollClient().getApiService().apiCall(
                token = PPPreferences().getToken(),
                random_number = PPCommonFunction.generateRandomNumber().toString(),
                dynamicLabel = "PANDAVAS", params = encryptedParams
            ).enqueue(object : Callback<Encrypt> {

                override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                    Progres.dismiss()
                    PPCommonDialog(this@CoinHistoryActivity).showPromptDialog()
                }

                override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                    try {
                        // body()!! throws when the body is absent. The catch then only dismisses
                        // the dialog, so the screen stays as it was.
                        val decryptedJson = cipher.decrypt(response.body()!!.encrypt)
                        handleHistoryResponse(
                            Gson().fromJson(
                                String(decryptedJson),
                                PointHistoryResponse::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Progres.dismiss()
                    }
                }
            })

        } catch (ex: Exception) {
            Progres.dismiss()
        }

    }

    fun handleHistoryResponse(response: PointHistoryResponse?) {
        try {
            // The token is replaced only when the response carries a new one.
            response!!.useridtoken?.let { PPPreferences().setToken(it) }
            // The codes "1" and "2" show content, "0" and "3" show the server's message, and "5"
            // logs out and closes every activity in the task. Any other code falls through to just
            // dismissing the dialog.
            when (response.active) {
                "1", "2" -> {
                    // Stores the server's total page count for later page requests.
                    PPPreferences().setHistoryPageNumber(response.pointHisTotalPage)
                    showHistoryAndAds(response)
                }

                "0", "3" -> {
                    PPCommonDialog(this).showErrorDialog(
                        "",
                        response.information!!,
                        response.BtnName
                    )
                }

                "5" -> {
                    PPCommonFunction.logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
            Progres.dismiss()
        } catch (ignored: Exception) {
            Progres.dismiss()

        }


    }

    fun showHistoryAndAds(response: PointHistoryResponse) {
        try {
            // For "2", binding.f is shown and binding.g is hidden, then the method returns, so no
            // ads or records are loaded.
            if (response.active == "2") {
                binding.f.visibility = View.VISIBLE
                binding.g.visibility = View.GONE

                return
            }
            binding.g.visibility = View.VISIBLE
            binding.f.visibility = View.GONE

        } catch (ignored: Exception) {
            return
        }

        try {
            // Each banner loads only if its ad object exists and has a non-blank image. A failure
            // in one banner does not stop the other or the list.
            response.TopAds?.let { if (!PPCommonFunction.isBlankOrNull(it.image)) PPCommonFunction.loadTopBannerAd(this, findViewById<RelativeLayout>(R.id.topAdView)!!, it) }
        } catch (ignored: Exception) {
        }

        try {
            response.BottomAds?.let { if (!PPCommonFunction.isBlankOrNull(it.image)) PPCommonFunction.loadBottomBannerAd(this, findViewById<RelativeLayout>(R.id.bottomAdView)!!, it) }
        } catch (ignored: Exception) {
        }

        try {
            // Records are appended, and the adapter is rebuilt over the whole accumulated list.
            // For example, two pages of 10 give an adapter holding 20. A null list makes !! throw,
            // and nothing changes.
            walletList.addAll(response.pointHisWalletList!!)
            binding.g.adapter = CoinHistoryAdapter().apply {
                this.activity = this@CoinHistoryActivity
                this.walletHistory = walletList
                this.historyType = this@CoinHistoryActivity.historyType
            }
            binding.g.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
            )
        }catch (ignored:Exception){}
    }

    companion object {
        val initialFlag: Int = 0
    }
}
