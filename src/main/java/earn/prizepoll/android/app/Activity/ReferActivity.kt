/*
 * Loads the referral screen: it collects stored user and device values into a JSON object,
 * encrypts it with the AES cipher, sends it as hex text through the Retrofit API service, then
 * decrypts the reply into a ReferResponse. handleResponse chooses on the response's active code
 * whether to build the two referral tab pages, show an error dialog or log out. The params and
 * progress fields are shared across the flow: onCreate must fill params and create progress before
 * sendReferRequest runs. The same cipher instance both encrypts the request and decrypts the
 * reply.
 */
package earn.prizepoll.android.app.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.valmenex.MultiActionClickListener2
import com.valmenex.ReferClickListener

import earn.prizepoll.android.app.Adapter.FragmentAdapter
import earn.prizepoll.android.app.Fragment.FragmentReferFirst
import earn.prizepoll.android.app.Fragment.FragmentReferSecond
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.ReferResponse.ReferResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityReferBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferActivity : AppCompatActivity() {
    companion object {
        const val defaultTab = 0

        /**
         * Calls the activity's own public onBackPressed, not the superclass version that the f
         * button uses.
         */
        @JvmStatic
        fun invokeSuperOnBackPressed(activity: ReferActivity) {
            activity.onBackPressed()
        }
    }

    lateinit var binding: ActivityReferBinding
    lateinit var progress: APPProgres
    /**
     * Filled once in onCreate and read only when sendReferRequest serialises it.
     */
    val params = JSONObject()
    val cipher = PrizePollAesCipher()

    @SuppressLint("SetTextI18n", "UseSupportActionBar", "ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looks up the platform's status bar height by resource name. If the name is not found the
        // id is 0, and getDimensionPixelSize then throws Resources.NotFoundException.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val layoutParams = binding.k.layoutParams
        layoutParams.height = statusBarHeight
        // Assigning layoutParams back is what makes the new height take effect.
        binding.k.layoutParams = layoutParams
        window.statusBarColor = getColor(R.color.bg_color)
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LIGHT_STATUS_BAR
        // draws dark status icons on the bg_color background.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.b.isSelected = true

        // The same preference is read again in onResume, so a coin count that changed on another
        // screen shows up when the user returns.
        val getEarnCoin = PPPreferences().getEarningCoin()
        binding.c.text = getEarnCoin
        // Inside this lambda, super refers to AppCompatActivity, so this skips any override of
        // onBackPressed.
        binding.f.setOnClickListener({ super.onBackPressed() })
        binding.i.setOnClickListener({startActivity(Intent(this, ReferHistoryActivity::class.java))})
        binding.c.setOnClickListener(ReferClickListener(this, 1))

        // With no network, no progress or request is created and only the info dialog is shown.
        if (PPCommonFunction().isNetworkConnected(this)) {
            try {
                progress = APPProgres(this)
                progress.show()
            } catch (e: Exception) {
                // Returning here means params stays empty and no request is sent.
                return
            }
            try {
                val adId_ = PPPreferences().getAdId()
                params.put("DA0JXB7", adId_)
                val userId_ = PPPreferences().getUserId()
                params.put("PV3RCW1", userId_)
                val version_ = PPPreferences().getAppVersion()
                params.put("FK6QQL4", version_)
                val version_name_ = PPPreferences().getDeviceName()
                params.put("ZO2IQM7", version_name_)
                // The ad id read at the start of this block is stored a second time under another
                // key.
                val adId = PPPreferences().getAdId()
                params.put("BO3JUX9", adId)
                val step = PPPreferences().getTodayAppOpen()
                params.put("LF1QQB8", step)
                val trend = PPPreferences().getTotalAppOpen()
                params.put("LG3HMY6", trend)
                // A fresh random number goes into every payload.
                params.put("DQ0QZY7", PPCommonFunction().generateRandomNumber().toString())
                sendReferRequest()
            } catch (e: Exception) {
            }
        } else {
            PPCommonDialog(this).showInfoDialog()
        }
    }

    fun sendReferRequest() {
        try {

            // The JSON string is encrypted to bytes, then turned into hex text so it can travel as
            // a plain string field.
            val encryptParams = cipher.encrypt(params.toString())
            val hexString = PrizePollAesCipher.bytesToHex(encryptParams)
            val ContentType = "KRIPA"
            // This random request id is generated separately from the one inside params.
            val requestId = PPCommonFunction().generateRandomNumber().toString()
            // handleResponse may replace this token, so later requests use whatever the server
            // last returned.
            val token = PPPreferences().getToken()
            PrizePollClient().getApiService().apiCall(token, requestId, ContentType, hexString)
                .enqueue(object : Callback<Encrypt> {
                    override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                        try {
                            // A null body throws here, and the catch below only dismisses
                            // progress, so no dialog is shown.
                            val decrypted = cipher.decrypt(response.body()!!.encrypt)
                            val json = String(decrypted, Charsets.UTF_8)
                            val result = Gson().fromJson(json, ReferResponse::class.java)
                            handleResponse(result)
                        } catch (e: Exception) {
                            progress.dismiss()
                        }
                    }

                    // Runs on transport-level failure, for example when there is no connection or
                    // on a timeout, not for HTTP error codes.
                    override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                        progress.dismiss()
                        PPCommonDialog(this@ReferActivity).showPromptDialog()
                    }
                })

        } catch (ex: Exception) {
            progress.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.c.text = PPPreferences().getEarningCoin()
    }

    /**
     * Any new useridtoken is saved before the branch on active, so it is stored even for the
     * logout case. A null response throws at the first line and only dismisses progress. An active
     * value outside "0", "1", "2", "3" and "5" changes nothing except dismissing progress.
     */
    fun handleResponse(response: ReferResponse?) {
        try {
            val authtoken_key = response!!.useridtoken
            if (authtoken_key != null) {
                PPPreferences().setToken(authtoken_key)
            }
            when (response.active) {

                "1" -> {
                    setupPages(response)
                }
                "2" -> {
                    val title_message = ""
                    // If information is null the dialog is skipped through the catch.
                    val message = response.information!!
                    val button1 = response.ReferErrorBtnName
                    PPCommonDialog(this).showErrorDialog(title_message, message, button1)
                }
                "3" -> {
                    val title_message = ""
                    val message = response.information!!
                    val button1 = response.ReferErrorBtnName
                    PPCommonDialog(this).showErrorDialog(title_message, message, button1)
                }
                "5" -> {
                    PPCommonFunction().logout(this)
                    // finishAffinity closes this activity and the ones below it in the same task,
                    // after the preferences have been cleared by logout.
                    ActivityCompat.finishAffinity(this)
                }
                "0" -> {
                    val title_message = ""
                    val message = response.information!!
                    val button1 = response.ReferErrorBtnName
                    PPCommonDialog(this).showErrorDialog(title_message, message, button1)
                }
            }
            // Runs after every branch that completes, including "1" once the pages have been set
            // up.
            progress.dismiss()
        } catch (ex: java.lang.Exception) {
            progress.dismiss()
        }
    }

    fun setupPages(referResponse: ReferResponse) {
        try {
            binding.d.setOnClickListener {
                // Share the referral text through the system chooser
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // The shared text is the response's information field, and the chooser is given no
                // title.
                shareIntent.putExtra(Intent.EXTRA_TEXT, referResponse.information)
                startActivity(Intent.createChooser(shareIntent, null))
            }
            binding.howItWorks.setOnClickListener(MultiActionClickListener2(4, this, referResponse))
            val firstFragment = FragmentReferFirst()
            // The first fragment takes the response through a property, the second through its
            // constructor. Both keep it in their arguments.
            firstFragment.referResponse = referResponse
            val fragments = listOf(firstFragment, FragmentReferSecond(referResponse))
            val adapter = FragmentAdapter(this)
            // List order fixes the page positions: 0 for the first fragment, 1 for the second.
            adapter.fragments = fragments
            binding.h.adapter = adapter
            // The empty configuration lambda links the g tabs to the h pages without giving the
            // tabs any text.
            TabLayoutMediator(binding.g, binding.h) { tab, position -> }.attach()
            binding.h.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Swaps styles between e and j. On page 0, e gets ppborder256_btn with
                    // app_main text and j gets ppborder258_btn with txt_color, and page 1 reverses
                    // this. Any other position leaves both unchanged.
                    when (position) {
                        0 -> {
                            binding.e.setBackgroundResource(R.drawable.ppborder256_btn)
                            val text = resources.getColor(R.color.app_main)
                            binding.e.setTextColor(text)
                            binding.j.setBackgroundResource(R.drawable.ppborder258_btn)
                            val text2 = resources.getColor(R.color.txt_color)
                            binding.j.setTextColor(text2)
                        }

                        1 -> {
                            binding.e.setBackgroundResource(R.drawable.ppborder258_btn)
                            val text = resources.getColor(R.color.txt_color)
                            binding.e.setTextColor(text)
                            binding.j.setBackgroundResource(R.drawable.ppborder256_btn)
                            val text2 = resources.getColor(R.color.app_main)
                            binding.j.setTextColor(text2)
                        }
                    }

                    // Both views are redrawn so the swapped background and text colour appear
                    // straight away.
                    binding.e.invalidate()
                    binding.j.invalidate()
                }
            })
        } catch (e: Exception) {
        }
    }
}
