/*
 * Shows an offerwall screen: onCreate sizes a status-bar spacer, sets the title and coin balance,
 * and, when the network is up, fills the shared params object from stored preferences and calls
 * fetchOffers. fetchOffers encrypts those parameters and enqueues an API call. The reply is
 * decrypted, parsed into an OfferWallResponse and passed to handleResponse. handleResponse stores
 * any new token and then branches on the active status: it shows an error dialog, renders ads and
 * reward sections through showAds and addRewardSection, or logs out. One progress dialog is shown
 * before the request and dismissed on failure, on a parse error or after handling.
 */
package earn.prizepoll.android.app.Activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import com.valmenex.OfferClickHandler
import com.valmenex.OfferwallClickListener

import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.Adapter.OfferGridAdapter
import earn.prizepoll.android.app.Adapter.OfferSingleSliderAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.OfferWallResponse.OfferWallResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.databinding.ActivityOfferwallBinding

import org.json.JSONObject

import retrofit2.Callback
import retrofit2.Response

class OfferwallActivity : AppCompatActivity() {
    companion object {
        const val defaultFlag = 0
    }

    /**
     * Assigned only in onCreate when the network check passes, and dismissed by fetchOffers and
     * the response handlers, so those paths depend on that assignment having happened first.
     */
    private lateinit var progressDialog: APPProgres
    @JvmField var lastRequestTime: Long = 0
    private lateinit var binding: ActivityOfferwallBinding
    /**
     * Filled once in onCreate and serialized by fetchOffers, so a repeated fetchOffers call
     * resends the same values; put overwrites a key that is already present.
     */
    val params: JSONObject = JSONObject()
    /**
     * Exposes the private lateinit fields to code outside the class; calling it before they are
     * assigned throws UninitializedPropertyAccessException.
     */
    fun getProgressDialog() = progressDialog
    /**
     * The same instance encrypts the request and decrypts the reply.
     */
    val cipher = PrizePollAesCipher()
    fun getBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfferwallBinding.inflate (layoutInflater)
        setContentView(binding.root)

        // Reads the platform status bar height so the spacer view matches it, because the content
        // is laid out under the status bar below.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeightPx = resources.getDimensionPixelSize(resourceId)
        val layoutParams = binding.viewStatusBar.layoutParams
        layoutParams.height = statusBarHeightPx
        binding.viewStatusBar.layoutParams = layoutParams
        window.statusBarColor = getColor(R.color.white)
        // LAYOUT_FULLSCREEN draws content behind the status bar, and LIGHT_STATUS_BAR switches to
        // dark icons so they stay visible on the white color set above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        var headerName = ""
        try {
            headerName = intent.getStringExtra("ActivityName").toString()
        } catch (e: Exception) {
        }
        // For example, an extra of "Daily Offers" becomes the title; a value that isBlankOrNull
        // rejects falls back to the fixed text.
        if (!PPCommonFunction().isBlankOrNull(headerName)) {
            binding.tvTitle.text = headerName
        } else {
            binding.tvTitle.text = "Earn With Offerwall"
        }
        // A TextView must be selected for marquee ellipsizing to scroll its text.
        binding.tvTitle.isSelected = true
        binding.tvPoints.text = PPPreferences().getEarningCoin()
        // This button's listener gets flag 0, while ivHeaderButton below gets 1;
        // OfferwallClickListener decides what each flag does.
        binding.layoutHeaderButton.setOnClickListener(OfferwallClickListener(this, 0))
        // Without a connection, no request is sent, the info dialog is shown and progressDialog is
        // never assigned.
        if (PPCommonFunction().isNetworkConnected(this)) {
                try {
                    progressDialog = APPProgres(this)
                    progressDialog.show()
                    // Every key except the last holds a value read from preferences; the last
                    // holds a fresh number from generateRandomNumber.
                    params.put("SP4BQF7", PPPreferences().getFmcToken())
                    params.put("CS8EDM8", PPPreferences().getUserId())
                    params.put("VF4ZID9", PPPreferences().getAppVersion())
                    params.put("HT6YGN6", PPPreferences().getDeviceName())
                    params.put("EV6QUO4", PPPreferences().getAdId())
                    params.put("VZ6APJ1", PPPreferences().getAdId())
                    params.put("MN4DGB9", PPPreferences().getTodayAppOpen())
                    params.put("MN1SDQ4", PPPreferences().getTotalAppOpen())
                    params.put("DG8STA4", PPCommonFunction().generateRandomNumber())
                    fetchOffers()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        } else {
            PPCommonDialog(this).showInfoDialog()
        }
        binding.ivHeaderButton.setOnClickListener(OfferwallClickListener(this, 1))
    }
    fun fetchOffers() {
        try {
            // The request parameters are sent encrypted and hex-encoded.
            val encryptedBytes = cipher.encrypt(params.toString())
            val encryptedString = PrizePollAesCipher.bytesToHex(encryptedBytes)
            // This random number is separate from the one inside params and is passed unencrypted
            // as an argument of apiCall.
            val randomNumber = PPCommonFunction().generateRandomNumber()
            val authToken = PPPreferences().getToken()
            // enqueue returns at once, and Retrofit later delivers the result to exactly one of
            // the two callbacks below.
            PrizePollClient().getApiService().apiCall(authToken,randomNumber.toString(), "CHITRASENA", encryptedString).enqueue(object : Callback<Encrypt> {
                    override fun onFailure(call: retrofit2.Call<Encrypt>, t:
                    Throwable) {
                        // On a transport failure, the progress dialog closes and a prompt dialog
                        // is shown; no response handling runs.
                        progressDialog.dismiss()
                        PPCommonDialog(this@OfferwallActivity).showPromptDialog()
                    }

                    override fun onResponse(call: retrofit2.Call<Encrypt>, response: Response<Encrypt>) {
                        try {
                            // The body's encrypt field is decrypted, turned into a String and
                            // parsed by Gson. A null body makes !! throw, and the catch only
                            // dismisses the dialog.
                            handleResponse(Gson().fromJson(String(cipher.decrypt(response.body()!!.encrypt)), OfferWallResponse::class.java))
                        } catch (ex: Exception) {
                            progressDialog.dismiss()
                        }
                    }
                })
        } catch (e: Exception) {
            // Catches errors raised while encrypting or building the call, before anything is
            // enqueued.
            progressDialog.dismiss()
        }
    }
    fun handleResponse(response: OfferWallResponse) {
        try {
            // The stored token is replaced only when the reply carries one, and the next
            // fetchOffers sends it through getToken.
            if (response.useridtoken != null) {
                PPPreferences().setToken(response.useridtoken!!)
            }
            var showDialog = false
            // "0", "2" and "3" show the server's message and button label, "1" renders the offers
            // and "5" logs out. Any other value only dismisses the progress dialog.
            when (response.active) {
                "0", "2", "3" ->{ showDialog = true }
                "1" -> {
                    showAds(response)
                }
                "5" -> {
                    PPCommonFunction().logout(this@OfferwallActivity)
                    // finishAffinity closes this activity and every activity below it in the task
                    // that shares its affinity.
                    ActivityCompat.finishAffinity(this)
                }
            }
            if (showDialog) {
                PPCommonDialog(this).showErrorDialog("", response.information, response.BtnName)
            }
            // This runs after showAds, so the progress dialog stays up until the sections have
            // been added.
            progressDialog.dismiss()
        } catch (e: Exception) {
            progressDialog.dismiss()
        }
    }
    /**
     * Each call inflates one section and appends it to layoutOffers, so sections appear in call
     * order. A type other than "grid" or "singleslider" adds nothing, and errors are swallowed.
     */
    fun addRewardSection(rewardType: String?, rewardTitle: String?, gridData: ArrayList<*>?) {
        try {
            when (rewardType) {
                "grid" -> {
                    val inflater = LayoutInflater.from(this)
                    // Passing the parent with attachToRoot false gives the view layoutOffers'
                    // layout params, and the addView call at the end attaches it.
                    val rewardLayout = inflater.inflate(R.layout.layout_reward_grid, binding.layoutOffers, false)
                    val rewardRecyclerView: RecyclerView = rewardLayout.findViewById(R.id.layout_grid_data)
                    val rewardTitleRelativeLayout: RelativeLayout = rewardLayout.findViewById(R.id.rewardTitleRelativeLayout)
                    val rewardTitleTextView: TextView = rewardLayout.findViewById(R.id.rewardTitleTextView)
                    if (!PPCommonFunction().isBlankOrNull(rewardTitle)) {
                        rewardTitleRelativeLayout.visibility = View.VISIBLE
                        rewardTitleTextView.text = rewardTitle.toString()
                    } else {
                        rewardTitleRelativeLayout.visibility = View.GONE
                    }
                    // A null list becomes an empty adapter list, so the section still appears,
                    // while OfferClickHandler receives gridData as it was passed.
                    val adapter = OfferGridAdapter(this, gridData ?: ArrayList<Any>(), OfferClickHandler(this  , gridData , 1 ))
                    rewardRecyclerView.layoutManager = GridLayoutManager(this, 2)
                    rewardRecyclerView.adapter = adapter
                    binding.layoutOffers.addView(rewardLayout)
                }

                "singleslider" -> {
                    // Unlike the grid case, a null or empty list adds no slider section at all.
                    if (gridData != null && gridData.isNotEmpty()) {
                        val inflater = LayoutInflater.from(this)
                        val rewardLayout = inflater.inflate(R.layout.layout_reward_slider, binding.layoutOffers, false)
                        val rewardRecyclerView: RecyclerView = rewardLayout.findViewById(R.id.layout_slider_data)
                        val rewardTitleRelativeLayout: RelativeLayout = rewardLayout.findViewById(R.id.rewardTitleRelativeLayout)
                        val rewardTitleTextView: TextView = rewardLayout.findViewById(R.id.rewardTitleTextView)
                        if (!PPCommonFunction().isBlankOrNull(rewardTitle)) {
                            rewardTitleRelativeLayout.visibility = View.VISIBLE
                            rewardTitleTextView.text = rewardTitle.toString()
                        } else {
                            rewardTitleRelativeLayout.visibility = View.GONE
                        }
                        val adapter = OfferSingleSliderAdapter(this, gridData, OfferClickHandler(this  , gridData , 0 ))
                        // Scrolls horizontally in normal, not reversed, item order.
                        rewardRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        rewardRecyclerView.adapter = adapter
                        binding.layoutOffers.addView(rewardLayout)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * The three separate try blocks keep a failure in one ad from stopping the other ad or the
     * reward sections.
     */
    fun showAds(response : OfferWallResponse){
        try {
            if (response.TopAds != null) {
                // A banner is loaded only when its image value is not blank.
                if (!PPCommonFunction().isBlankOrNull(response.TopAds!!.image)) {
                    PPCommonFunction().loadTopBannerAd(this, findViewById(R.id.newtopadsviewbinding), response.TopAds!!)
                }
            }
        }catch(e :Exception ){
        }

        try {
            if (response.BottomAds != null) {
                if (!PPCommonFunction().isBlankOrNull(response.BottomAds!!.image)) {
                    PPCommonFunction().loadBottomBannerAd(this, findViewById(R.id.newbottomadsviewbinding), response.BottomAds!!)
                }
            }
        }catch(e :Exception ){
        }
        try {
            // Forms are added in list order, so the first form's section appears at the top of
            // layoutOffers.
            for (i in response.rewardDataForm.indices) {
                val form = response.rewardDataForm[i]
                addRewardSection(form.rewardtype, form.rewardtitle, form.gridData)
            }
        }catch(e :Exception ){
        }
    }
}
