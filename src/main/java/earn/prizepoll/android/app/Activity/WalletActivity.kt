/*
 * Shows a wallet screen with the stored coin balance, banner ads and a top image taken from cached
 * home data, and a grid of withdrawal types fetched from the server. onCreate fills the shared
 * requestJson with preference values, creates and shows Progres, then calls requestWalletData.
 * requestWalletData encrypts the JSON with the shared cipher, hex-encodes it and enqueues a
 * Retrofit call. The reply is decrypted, parsed by Gson and passed to handleWithdrawResponse,
 * which branches on the status and, for "1", builds the grid in setupWithdrawTypes. onResume
 * refreshes the coin text.
 */
package earn.prizepoll.android.app.Activity

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.valmenex.ItemClickAction
import com.valmenex.WalletClickListener

import earn.prizepoll.android.app.Adapter.WithdrawalTypeAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.WithdrawTypeResponse.WithdrawTypeResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityWalletBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletActivity : AppCompatActivity() {
    companion object {
        val defaultIndex = 0
        /**
         * Calls onBackPressed on the given activity, so code that only holds a WalletActivity
         * reference can close it.
         */
        fun backPressed(context: WalletActivity) {
            context.onBackPressed()
        }
    }

    lateinit var binding: ActivityWalletBinding
    private lateinit var Progres: APPProgres
    /**
     * onCreate fills this object before requestWalletData serialises it, so every put must happen
     * before that call.
     */
    private val requestJson = JSONObject()
    /**
     * The same instance encrypts the request and decrypts the reply.
     */
    private val cipher = PrizePollAesCipher()
    /**
     * Parsed in onCreate from the cached home JSON. If it is null, every later !! access throws,
     * and the surrounding catch skips only that section.
     */
    private var homeResponse:HomeResponse? = null


    /**
     * Turns requestJson into text, encrypts it to bytes and hex-encodes them. It then sends the
     * result with the stored token, a fresh random number and a fixed string. Every catch here
     * dismisses Progres, so Progres must already be initialised when this runs.
     */
    private fun requestWalletData() {
        try {
            val requestData: ByteArray = cipher.encrypt(requestJson.toString())
            val hexString: String = PrizePollAesCipher.bytesToHex(requestData)!!
            val apiCall: Call<Encrypt> = PrizePollClient().getApiService().apiCall(
                PPPreferences().getToken(),
                PPCommonFunction.generateRandomNumber().toString(),
                "DUHSALA",
                hexString
            )
            apiCall.enqueue(object : Callback<Encrypt?> {
                override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                    try {
                        // A null body or a payload that fails to decrypt or parse falls into the
                        // catch below, which only hides the progress dialog and shows no message.
                        val data: ByteArray =
                            cipher.decrypt(response.body()!!.encrypt)
                        val finalResponse = String(data)
                        handleWithdrawResponse(Gson().fromJson(finalResponse, WithdrawTypeResponse::class.java))
                    } catch (ignored: Exception) {
                        Progres.dismiss()
                    }
                }

                // Transport failures such as no connection or a timeout hide the spinner and show
                // a prompt dialog instead.
                override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
                    Progres.dismiss()
                    PPCommonDialog(this@WalletActivity).showPromptDialog()
                }
            })
        } catch (ignored: Exception) {
            Progres.dismiss()
        }
    }


    /**
     * Stores any returned token first, so later requests use it. Then it branches on active: "1"
     * builds the grid, "5" logs out and closes the task, and "0", "2" and "3" show the server's
     * information text with its button label. Any other value only dismisses the progress dialog.
     */
    private fun handleWithdrawResponse(withdrawalResponse:WithdrawTypeResponse?) {
        try {
            // A null response throws on !! here, before the token or the status is touched, and
            // the catch dismisses the dialog.
            withdrawalResponse!!.useridtoken?.let { PPPreferences().setToken(it) }
            when (withdrawalResponse.active) {
                "1" -> {
                    setupWithdrawTypes(withdrawalResponse)
                }
                "5" -> {
                    PPCommonFunction.logout(this)
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // nothing from the logged-out session stays on the back stack.
                    ActivityCompat.finishAffinity(this)
                }
                "0", "2", "3" -> {
                    PPCommonDialog(this).showErrorDialog(
                        "",
                        withdrawalResponse.information!!,
                        withdrawalResponse.BtnName
                    )
                }
            }
            // Reached after every branch, so the dialog closes whichever status arrived.
            Progres.dismiss()
        } catch (ignored: Exception) {
            Progres.dismiss()
        }
    }


    private fun setupWithdrawTypes(withdrawalResponse:WithdrawTypeResponse) {
        try {
            // ORs in the underline flag and keeps the existing paint flags.
            binding.tvViewAll.paintFlags = binding.tvViewAll.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // Only the first four withdrawal types are shown here
            val withdrawTypes = if (withdrawalResponse.withdrawType.size > 4) {
                withdrawalResponse.withdrawType.subList(0, 4)
            } else {
                withdrawalResponse.withdrawType
            }

            // The adapter and ItemClickAction get the same trimmed list, so a clicked position
            // indexes the list that is displayed.
            val adapter = WithdrawalTypeAdapter(
                this,
                withdrawTypes,
                ItemClickAction(1, withdrawTypes, this)
            )
            // Two columns, so four items fill two rows.
            binding.rvWithdrawTypes.layoutManager = GridLayoutManager(this, 2)
            binding.rvWithdrawTypes.adapter = adapter

            // For example, six types show items 0 to 3 with "view all" visible, while three types
            // show all three with it gone.
            if (withdrawalResponse.withdrawType.size > 4) {
                binding.tvViewAll.visibility = View.VISIBLE
            } else {
                binding.tvViewAll.visibility = View.GONE
            }

            // The index passed here is 3. The header buttons in onCreate use 0, 1 and 2.
            binding.tvViewAll.setOnClickListener(WalletClickListener(this,3))
        } catch (ignored: Exception) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set before any binding field below is read.
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looks up the platform's own status bar height so the spacer view can fill the area that
        // the full-screen layout draws under.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)

        val layoutParams = binding.viewStatusBar.layoutParams
        layoutParams.height = statusBarHeight
        binding.viewStatusBar.layoutParams = layoutParams

        window.statusBarColor = getColor(R.color.status_bar_bg)
        // LAYOUT_FULLSCREEN lets content extend behind the status bar, which is why the spacer
        // exists. LIGHT_STATUS_BAR switches the bar icons to a dark tint.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.tvCoins.text = PPPreferences().getEarningCoin()
        binding.ivHistory.setOnClickListener(WalletClickListener(this,0))
        binding.ivBack.setOnClickListener(WalletClickListener(this,2))
        binding.ivInfo.setOnClickListener(WalletClickListener(this,1))

        homeResponse = Gson().fromJson(
            PPPreferences().getHomeData(),
            HomeResponse::class.java
        )

        try {
            // Each ad block has its own try, so a failure in the top ad still lets the bottom ad
            // load.
            if (homeResponse!!.walletTopAds != null) {
                if (!PPCommonFunction.isBlankOrNull(homeResponse!!.walletTopAds!!.image)) {
                    PPCommonFunction.loadTopBannerAd(this, findViewById<RelativeLayout>(R.id.topAdsContainer), homeResponse!!.walletTopAds!!)
                }
            }
        } catch (ignored: Exception) { }

        try {
            if (homeResponse!!.walletBottomAds != null) {
                if (!PPCommonFunction.isBlankOrNull(homeResponse!!.walletBottomAds!!.image)) {
                    PPCommonFunction.loadBottomBannerAd(this, findViewById<RelativeLayout>(R.id.bottomAdsContainer), homeResponse!!.walletBottomAds!!)
                }
            }
        } catch (ignored: Exception) { }

        //----------------------------------------LOAD WALLET TOP IMAGE--------------------------------------------//
        try {
            // A link ending in ".json", such as ".../top.json", is played as a Lottie animation,
            // and any other link goes to Glide. A blank link leaves the spinner visible with both
            // views hidden.
            binding.progressWalletTop.visibility = View.VISIBLE
            val imgLink = homeResponse!!.wallettop
            if (!PPCommonFunction.isBlankOrNull(imgLink)) {
                binding.progressWalletTop.visibility = View.GONE
                if (imgLink!!.endsWith(".json")) {
                    binding.lottieWalletTop.visibility = View.VISIBLE
                    binding.ivWalletTop.visibility = View.GONE
                    binding.lottieWalletTop.setAnimationFromUrl(imgLink)
                    binding.lottieWalletTop.playAnimation()
                } else {
                    binding.ivWalletTop.visibility = View.VISIBLE
                    binding.lottieWalletTop.visibility = View.GONE
                    // The spinner is shown again while Glide loads, and the listener below hides
                    // it once the drawable is ready.
                    binding.progressWalletTop.visibility = View.VISIBLE

                    Glide.with(this).load(imgLink)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure the spinner stays and the image is hidden. Returning
                                // false lets Glide continue with its default failure handling.
                                binding.progressWalletTop.visibility = View.VISIBLE
                                binding.ivWalletTop.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.progressWalletTop.visibility = View.GONE
                                binding.ivWalletTop.visibility = View.VISIBLE
                                // Returning false lets Glide set the drawable into ivWalletTop
                                // itself.
                                return false
                            }
                        })
                        .into(binding.ivWalletTop)
                }
            } else {
                binding.progressWalletTop.visibility = View.VISIBLE
                binding.ivWalletTop.visibility = View.GONE
                binding.lottieWalletTop.visibility = View.GONE
            }
        } catch (ignored: Exception) {
        }


        // Progres is created only on this branch, so the request path runs only when a connection
        // is reported.
        if (PPCommonFunction.isNetworkConnected(this)) {
            try {
                Progres = APPProgres(this)
                Progres.show()
                // The keys are sent exactly as written, and the values are read from preferences
                // at this moment.
                requestJson.put("CD9NIH5", PPPreferences().getUserId())
                requestJson.put("UP4ILJ5", PPPreferences().getToken())
                requestJson.put("IO7CTL2", PPPreferences().getAdId())
                requestJson.put("CV4YGJ8", PPPreferences().getAdId())
                requestJson.put("IA4QEJ3", PPPreferences().getDeviceName())
                requestJson.put("IC0RTT3", PPPreferences().getDeviceVersion())
                requestJson.put("SK9IBH3", PPPreferences().getAppVersion())
                requestJson.put("JD5PIF0", PPPreferences().getTotalAppOpen())
                requestJson.put("YB7JJG4", PPPreferences().getTodayAppOpen())
                requestJson.put("EN2HME1", PPPreferences().getFmcToken())
                // A fresh random number is added to the body, separate from the one passed as a
                // call argument.
                requestJson.put("CF5QTV4", PPCommonFunction.generateRandomNumber().toString())
                requestWalletData()
            } catch (_: Exception) {}
        } else {
            // When offline, an info dialog is shown and no request is made.
            PPCommonDialog(this).showInfoDialog()
        }


    }


    /**
     * Re-reads the stored coin count each time the screen returns to the foreground, so a value
     * changed in preferences meanwhile is displayed.
     */
    override fun onResume() {
        super.onResume()
        binding.tvCoins.text = PPPreferences().getEarningCoin()
    }


}
