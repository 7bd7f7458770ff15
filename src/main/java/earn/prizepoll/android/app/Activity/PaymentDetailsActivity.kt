/*
 * Shows the details of one withdrawal, fetched from the server by its id. onCreate sets up the
 * screen and its click listeners, opens a progress dialog and builds the request JSON, but only
 * when the device is online. APICall encrypts that JSON, sends it asynchronously and decrypts the
 * reply into a PaymentDetailsResponce. handleResponse then routes on the reply's active code, and
 * showPaymentDetails fills the views. The progress dialog is a lateinit field that APICall, both
 * callbacks and handleResponse dismiss, so it must be assigned before APICall runs.
 */
package earn.prizepoll.android.app.Activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmenex.PaymentDetailsClickListener

import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.PaymentDetailsResponce.PaymentDetailsResponce
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityPaymentDetailsBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivityPaymentDetailsBinding
    lateinit var Progres: APPProgres
    /**
     * Assigned only in showPaymentDetails; reading it before a "1" reply arrives throws, because
     * it is lateinit.
     */
    lateinit var PaymentDetailsresponce: PaymentDetailsResponce
    /**
     * Filled in onCreate and serialized by APICall, so its keys must all be put before APICall is
     * called.
     */
    val requestParams: JSONObject = JSONObject()
    val cipher = PrizePollAesCipher()
    /**
     * Uses the same codes as isDeliverd in showPaymentDetails, where "0" means pending and is also
     * the value before any reply.
     */
    var paymentStatus: String = "0"
    /**
     * Replaced by the reply's share text in showPaymentDetails, which may set it to null.
     */
    var shareText: String? = ""

    /**
     * Holds the cached home data, parsed with Gson from preferences in onCreate.
     */
    lateinit var homeResponse: HomeResponse

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read the status bar height
        val statusBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        // Size the placeholder view to the status bar height
        val layoutParams = binding.llStatusBarHide.layoutParams
        // LAYOUT_FULLSCREEN below lets content draw under the status bar, so this spacer, sized to
        // the bar, keeps the real content from sitting beneath it.
        layoutParams.height = statusBarHeight
        binding.llStatusBarHide.layoutParams = layoutParams

        // Set the status bar color
        val statusBarColor = getColor(R.color.color_9900000A)
        window.statusBarColor = statusBarColor
        // Draw behind the status bar with dark status bar content
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A TextView only runs a marquee ellipsis while it is selected.
        binding.tvPaymentDetails.isSelected = true

        val getHomeResponse = Gson().fromJson(PPPreferences().getHomeData(), HomeResponse::class.java)
        this.homeResponse = getHomeResponse


        // Each view gets its own listener instance, told apart by the integer argument.
        binding.tvTxtId.setOnClickListener(PaymentDetailsClickListener(this, 0))
        binding.ibBackButton.setOnClickListener(PaymentDetailsClickListener(this, 1))
        binding.tvCopy.setOnClickListener(PaymentDetailsClickListener(this, 2))


        // May be null. JSONObject.put with a null value removes the key, so the request would then
        // carry no "MW1OAE9" entry.
        val withdrawId = intent.getStringExtra("withdrawId")

        if (PPCommonFunction().isNetworkConnected(this)) {
            // Wrapping the body in run lets return@run skip the request when the progress dialog
            // cannot be created.
            kotlin.run {
                try {
                    this.Progres = APPProgres(this)
                    Progres.show()
                } catch (_: Exception) {
                    return@run
                }

                try {
                    requestParams.put("UB8BBH4", PPPreferences().getUserId())
                    requestParams.put("MW1OAE9", withdrawId)
                    // A fresh random number goes into the request body. APICall generates a
                    // separate one for the call arguments.
                    requestParams.put(
                        "THFZYI2", PPCommonFunction().generateRandomNumber().toString()
                    )

                    APICall()
                } catch (ex: Exception) {

                }
            }
        } else {
            // Offline: no progress dialog is created and no request is sent; only the info dialog
            // appears.
            PPCommonDialog(this).showInfoDialog()
        }
    }

    ///////   Method : fetch Payment Details   /////////

    fun APICall() {
        try {
            // The whole request JSON is encrypted and hex-encoded, so the only plain values sent
            // are the token, the random number and the fixed tag.
            val requestEncrypt = PrizePollAesCipher.bytesToHex(cipher.encrypt(requestParams.toString()))
            val randomNumber = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken()

            val call = PrizePollClient().getApiService().apiCall(
                token, randomNumber, "KUNTI", requestEncrypt
            )

            // enqueue returns at once, and Retrofit delivers these callbacks on the Android main
            // thread, which is why they can touch dialogs and views.
            call.enqueue(object : Callback<Encrypt> {
                override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                    try {
                        // A null body makes this throw. The catch then dismisses the progress
                        // dialog and shows the prompt, like onFailure.
                        val responseDecrypt = cipher.decrypt(response.body()!!.encrypt)
                        val responseString = String(responseDecrypt, Charsets.UTF_8)
                        val responsePayment = Gson().fromJson(
                            responseString, PaymentDetailsResponce::class.java
                        )
                        // Gson returns null for an empty body string; the !! turns that into an
                        // exception, which the catch below handles like a network failure.
                        handleResponse(responsePayment!!)
                    } catch (_: Exception) {
                        Progres.dismiss()
                        PPCommonDialog(this@PaymentDetailsActivity).showPromptDialog()
                    }
                }

                override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                    Progres.dismiss()
                    PPCommonDialog(this@PaymentDetailsActivity).showPromptDialog()
                }
            })
        } catch (ex: Exception) {
            // Reached only if building or enqueueing the call throws synchronously; no dialog is
            // shown in this case.
            Progres.dismiss()
        }
    }


    ///////   Method : handle Payment Details Response  /////////

    fun handleResponse(responsePayment: PaymentDetailsResponce) {
        try {
            // A new token in the reply replaces the stored one before any branch runs, so the next
            // request sends it.
            responsePayment.useridtoken?.let { PPPreferences().setToken(it) }
            val active = responsePayment.active
            // Codes "0", "2" and "3" show the server's error text, "1" shows the details, and "5"
            // logs the user out. Any other code does nothing visible except dismiss the progress
            // dialog.
            when (active) {
                "0", "2", "3" -> {
                    // If information is null, the !! throws and the catch only dismisses the
                    // progress dialog, so no error is shown.
                    PPCommonDialog(this).showErrorDialog(
                        "",
                        responsePayment.information!!,
                        responsePayment.BtnName
                    )
                }

                "1" -> showPaymentDetails(responsePayment)

                "5" -> {
                    PPCommonFunction().logout(this)
                    // finishAffinity closes this activity along with every activity below it in
                    // the task that shares its affinity.
                    ActivityCompat.finishAffinity(this)
                }
            }
            Progres.dismiss()
        } catch (_: Exception) {
            Progres.dismiss()
        }
    }


    ///////   Method : show Payment Details with Response  /////////

    fun showPaymentDetails(paymentDetails: PaymentDetailsResponce) {
        try {
            this.PaymentDetailsresponce = paymentDetails

            try {
                // The top and bottom ads sit in separate try blocks, so a failure in one does not
                // stop the other or the details.
                val topAds = PaymentDetailsresponce.TopAds
                if (topAds != null) {
                    if (!PPCommonFunction().isBlankOrNull(topAds.image)) {
                        val topAdsLayout = findViewById<RelativeLayout>(R.id.rl_top_ad_layout)
                        PPCommonFunction().loadTopBannerAd(this, topAdsLayout!!, topAds)
                    }
                }
            } catch (_: Exception) {
            }

            try {
                val bottomAds = PaymentDetailsresponce.BottomAds
                if (bottomAds != null) {
                    if (!PPCommonFunction().isBlankOrNull(bottomAds.image)) {
                        val bottomAdsLayout = findViewById<RelativeLayout>(R.id.rl_bottom_ad_layout)
                        PPCommonFunction().loadBottomBannerAd(this, bottomAdsLayout!!, bottomAds)
                    }
                }
            } catch (_: Exception) {
            }

            // The main layout is revealed only here, so every error, logout and failure path
            // leaves it hidden.
            binding.llMainLayout.visibility = View.VISIBLE

            // A null payment block throws into the silent outer catch after the layout is already
            // visible, leaving the views as the layout defines them.
            val infoPayment = paymentDetails.iNFOPayment!!
            // For example, "2" gives "Payment Refunded!" and "7" gives the pending title with
            // status "0". A null isDeliverd leaves both the title and paymentStatus unchanged.
            if (infoPayment.isDeliverd != null) {
                if (infoPayment.isDeliverd == "1") {
                    paymentStatus = "1"
                    binding.tvTitle.text = "Payment Successful!"
                    // The status is also copied into WithdrawHistoryActivity's shared static
                    // field, which persists after this screen closes.
                    WithdrawHistoryActivity.deliveredStatus = paymentStatus
                } else if (infoPayment.isDeliverd == "3") {
                    paymentStatus = "3"
                    binding.tvTitle.text = "Payment Cancelled!"
                    WithdrawHistoryActivity.deliveredStatus = paymentStatus
                } else if (infoPayment.isDeliverd == "2") {
                    paymentStatus = "2"
                    binding.tvTitle.text = "Payment Refunded!"
                    WithdrawHistoryActivity.deliveredStatus = paymentStatus
                } else {
                    paymentStatus = "0"
                    binding.tvTitle.text = "Payment is Pending!"
                    WithdrawHistoryActivity.deliveredStatus = paymentStatus
                }
            }

            shareText = paymentDetails.iNFOShareText

            if (infoPayment.emailID != null) {
                binding.tvMobileNo.text = infoPayment.emailID
            }
            if (infoPayment.iNFOPaymentFrom != null) {
                binding.tvFromNo.text = infoPayment.iNFOPaymentFrom
            }

            if (infoPayment.txnID != null) {
                binding.tvTxtId.text = infoPayment.txnID
            }

            if (infoPayment.entryDate != null) {
                // The date is passed to the formatter as a string, whatever its declared type is.
                binding.tvDateAndTime.text =
                    PPCommonFunction().formatDateTime(infoPayment.entryDate.toString())
            }

            binding.tvAchivedAmount.text = infoPayment.iNFOAmount.toString()

            if (infoPayment.points != null) {
                binding.tvPoints.text = infoPayment.points.toString()
            }


            try {
                // Glide loads the image asynchronously, so a load failure does not reach this
                // catch; only setup errors do.
                if (!PPCommonFunction().isBlankOrNull(paymentDetails.iNFOUpiPhotos)) {
                    Glide.with(this).load(paymentDetails.iNFOUpiPhotos)
                        .into(binding.ivUpiPhotos)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } catch (_: Exception) {
        }

    }

    /**
     * Closes the screen without calling setResult, so a caller waiting for a result gets none from
     * here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
