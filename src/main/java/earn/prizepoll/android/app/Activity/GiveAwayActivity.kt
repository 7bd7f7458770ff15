/*
 * Shows a giveaway screen. On create it builds a JSON request from stored user and device
 * preferences, encrypts it, hex-encodes it and sends it through the shared API client. The
 * encrypted reply is decrypted, parsed with Gson and handled by its active code: "1" fills the
 * screen with banner ads, a top image or Lottie animation, a digital-platform grid and a coupon
 * list. APICallSave sends saveParams the same way and answers with a reward bottom sheet or an
 * error dialog. Both replies may replace the stored token, dismiss the shared progress dialog
 * Progres, and log the user out on code "5".
 */
package earn.prizepoll.android.app.Activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.GiveAwayClickListener
import com.valmenex.ItemClickAction
import com.valmenex.DialogButtonClickListener

import earn.prizepoll.android.app.Adapter.CouponCodeAdapter
import earn.prizepoll.android.app.Adapter.DigitalPlatformAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.GiveAwayResponse.GiveAwayResponse
import earn.prizepoll.android.app.PPResponse.GiveAwaySaveResponse.GiveAwaySaveResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityGiveAwayBinding

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiveAwayActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        /** Mode 1 of GiveAwayClickListener: the back button. */
        @JvmStatic
        fun handleClick(activity: GiveAwayActivity) {
            activity.onBackPressed()
        }
    }

    @JvmField var timestamp: Long = 0
    lateinit var binding: ActivityGiveAwayBinding
    /**
     * Assigned only in onCreate's connected branch, before any request is sent. Every response and
     * error path of both requests calls dismiss on it, so a request needs that assignment to have
     * happened first.
     */
    lateinit var Progres: APPProgres
    /**
     * Filled once in onCreate and then serialized whole by APICall. Its keys are opaque names that
     * the server side must match exactly.
     */
    val requestParams = JSONObject()
    /**
     * APICallSave encrypts and sends whatever keys this object holds at the moment it runs.
     */
    val saveParams = JSONObject()
    /**
     * The one cipher instance encrypts both request bodies and decrypts both replies.
     */
    val cipher = PrizePollAesCipher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiveAwayBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Status Bar height Get
        val statusbarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        val layoutParams = binding.statusBarView.layoutParams
        layoutParams.height = statusbarHeight
        binding.statusBarView.layoutParams = layoutParams
        window.statusBarColor = getColor(R.color.status)
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, which is why the spacer
        // above is needed. LIGHT_STATUS_BAR switches the status bar icons to a dark colour.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A TextView only runs a marquee ellipsize while it is selected, so this lets a long title
        // scroll if the layout sets one.
        binding.txtTitle.isSelected = true

        // Shows the stored coin balance straight away, before the server replies; onResume reads
        // it again.
        binding.txtPoints.setText(PPPreferences().getEarningCoin())
        binding.layoutBack.setOnClickListener { super.onBackPressed() }
        // Comparing with true treats a null result the same as no connection.
        if (PPCommonFunction().isNetworkConnected(this) == true) {
            try {
                // The dialog is created and shown before the parameters are built, so the catch
                // blocks can dismiss it if building them fails.
                Progres = APPProgres(this)
                Progres.show()
                try {
                    requestParams.put("JL5YRF3", PPPreferences().getUserId())
                    requestParams.put("GW9HDO6", PPPreferences().getToken())
                    requestParams.put("OU3BUJ9", PPPreferences().getAdId())
                    requestParams.put("HM0HAD9", PPPreferences().getAdId())
                    requestParams.put("DX4YVL2", PPPreferences().getDeviceName())
                    requestParams.put("QY3VOO1", PPPreferences().getDeviceVersion())
                    requestParams.put("RZ1FRR9", PPPreferences().getAppVersion())
                    requestParams.put("NT5CNG5", PPPreferences().getTotalAppOpen())
                    requestParams.put("BQ7CRA8", PPPreferences().getTodayAppOpen())
                    // This random number is part of the encrypted body. APICall generates a
                    // separate one that it passes outside the body.
                    requestParams.put(
                        "SM7WGA2",
                        PPCommonFunction().generateRandomNumber().toString()
                    )
                    // Runs only after every put has succeeded. If any put throws, no request is
                    // sent and the dialog is simply dismissed.
                    APICall()
                } catch (e: Exception) {
                    Progres.dismiss()
                }
            } catch (e: Exception) {
                Progres.dismiss()
            }
        } else {
            // Offline, no request is made and Progres is never assigned.
            PPCommonDialog(this).showInfoDialog()
        }

        binding.imgStart.setOnClickListener { binding.edtCouponCode.requestFocus() }
        binding.imgEnd.setOnClickListener { binding.edtCouponCode.text.clear() }
        binding.txtPoints.setOnClickListener(GiveAwayClickListener(this, 0))
        binding.txtHistory.setOnClickListener(GiveAwayClickListener(this, 2))
        // The listener sends the typed code with the save request.
        binding.btnSubmit.setOnClickListener(GiveAwayClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Reading the balance again on resume means a balance that changed while another screen
        // was in front shows up on return.
        binding.txtPoints.setText(PPPreferences().getEarningCoin())
    }

    /**
     * Sends the request asynchronously. Retrofit on Android delivers the callback on the main
     * thread, where the reply is passed to handleGiveAwayResponse. Any exception raised before the
     * request is queued only dismisses the progress dialog.
     */
    fun APICall() {
        try {
            // The request body is the whole parameter JSON, encrypted and then hex-encoded. The
            // current token and a fresh random number travel as separate call arguments.
            val encryptedText = cipher.encrypt(requestParams.toString())
            val hexEncoded = PrizePollAesCipher.bytesToHex(encryptedText)
            val randomNumber = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken()
            // The third argument is the constant for this request; APICallSave passes a different
            // one.
            PrizePollClient()
                .getApiService().apiCall(token, randomNumber, "JARASANDHA", hexEncoded)
                .enqueue(object : Callback<Encrypt> {
                    // The request never reached the server or got no answer, so the user gets a
                    // prompt dialog rather than a silent screen.
                    override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                        Progres.dismiss()
                        PPCommonDialog(this@GiveAwayActivity).showPromptDialog()
                    }

                    override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                        try {
                            // A non-2xx reply has a null body, so this throws. The catch then only
                            // dismisses the dialog and shows no message.
                            val jsonbody = response.body()!!
                            val decrypted = cipher.decrypt(jsonbody.encrypt)
                            // The decrypted bytes are read as UTF-8 JSON text before Gson maps
                            // them onto the response type.
                            val json = decrypted.toString(Charsets.UTF_8)
                            val body =
                                Gson().fromJson(json, GiveAwayResponse::class.java)
                            handleGiveAwayResponse(body!!)
                        } catch (e: Exception) {
                            Progres.dismiss()
                        }
                    }
                })

        } catch (e: Exception) {
            Progres.dismiss()

        }
    }

    /**
     * If the reply carries a token, it replaces the stored one, so the next request uses the new
     * value. Codes "0", "2" and "3" show the server's own message and button label. Any other code
     * shows nothing, but the dialog is still dismissed.
     */
    fun handleGiveAwayResponse(response: GiveAwayResponse) {
        try {
            if (response.useridtoken != null) {
                PPPreferences().setToken(response.useridtoken)
            }
            when (response.active) {
                "1" -> {
                    showGiveAway(response)
                }

                "5" -> {
                    PPCommonFunction().logout(this)
                    // Closes every activity in this task after the logout, so the user cannot go
                    // back into any of them.
                    ActivityCompat.finishAffinity(this)
                }

                "2", "3", "0" -> {
                    PPCommonDialog(this).showErrorDialog(
                        "", response.information, response.BtnName
                    )
                }

            }
            Progres.dismiss()
        } catch (e: Exception) {
            Progres.dismiss()
        }

    }

    /**
     * Each section sits in its own try block, so a failure in one section (for example a missing
     * ad layout) leaves the sections after it to load. An ad banner appears only when its image
     * value is not blank.
     */
    private fun showGiveAway(response: GiveAwayResponse) {
        //Top ads
        try {
            if (response.TopAds != null) {
                if (!PPCommonFunction().isBlankOrNull(response.TopAds.image)) {
                    val topAdsConstraintLayout = findViewById<RelativeLayout>(R.id.topAdsConstraintLayout)
                    PPCommonFunction().loadTopBannerAd(this, topAdsConstraintLayout!!, response.TopAds)
                }
            }
        } catch (e: Exception) {
        }
        try {
            if (response.BottomAds != null) {
                if (!PPCommonFunction().isBlankOrNull(response.BottomAds.image)) {
                    val bottomAdsConstraintLayout = findViewById<RelativeLayout>(R.id.bottomAdsConstraintLayout)
                    PPCommonFunction().loadBottomBannerAd(this, bottomAdsConstraintLayout!!, response.BottomAds)
                }
            }
        } catch (e: Exception) {
        }
        try {
            // The spinner stays visible until a top image or animation is actually chosen.
            binding.progressGiveawayTop.visibility = View.VISIBLE

            val giveTop = response.giveawaytop
            if (!PPCommonFunction().isBlankOrNull(giveTop)) {
                binding.progressGiveawayTop.visibility = View.GONE

                // The choice is made by file extension: "x/top.json" is played as a Lottie
                // animation loaded from that URL, while "x/top.png" is loaded into the image view
                // with Glide.
                if (giveTop.endsWith(".json")) {
                    binding.lottieGiveawayTop.visibility = View.VISIBLE
                    binding.imgGiveawayTop.visibility = View.GONE

                    binding.lottieGiveawayTop.setAnimationFromUrl(giveTop)
                    binding.lottieGiveawayTop.playAnimation()
                } else {
                    binding.imgGiveawayTop.visibility = View.VISIBLE
                    binding.lottieGiveawayTop.visibility = View.GONE
                    binding.progressGiveawayTop.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(giveTop)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure the spinner stays visible in place of the image.
                                // Returning false leaves Glide's own failure handling for the
                                // target in place.
                                binding.progressGiveawayTop.visibility = View.VISIBLE
                                binding.imgGiveawayTop.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide set the drawable on the image view as
                                // usual; this listener only swaps the visibilities.
                                binding.progressGiveawayTop.visibility = View.GONE
                                binding.imgGiveawayTop.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(binding.imgGiveawayTop)
                }
            } else {
                // With a blank value only the spinner shows, because both the image view and the
                // animation view are hidden.
                binding.progressGiveawayTop.visibility = View.VISIBLE
                binding.imgGiveawayTop.visibility = View.GONE
                binding.lottieGiveawayTop.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

        //Digital Platforms
        try {
            if (!response.digitalplatforms.isEmpty()) {
                val aboutPlatfromData = response.digitalplatforms
                val adapter = DigitalPlatformAdapter(this, aboutPlatfromData, ItemClickAction(0, this, response))
                binding.rvDigitalPlatforms.adapter = adapter
                // One column per platform puts every platform in a single row; for example, 4
                // platforms make a 4-column grid.
                binding.rvDigitalPlatforms.layoutManager =
                    GridLayoutManager(this, response.digitalplatforms.size)
            }
            if (!response.giveCouponCodeList.isEmpty()) {
                val items = response.giveCouponCodeList
                val imagePolicyData = response.giveCouponCodeList
                if (imagePolicyData == null) {
                    binding.layoutCoupons.visibility = View.GONE
                    binding.rvCouponCodes.visibility = View.GONE
                }

                // The coupon list gets a vertical linear layout, while the platforms above get a
                // grid.
                val adapter = CouponCodeAdapter(this@GiveAwayActivity, items)

                binding.rvCouponCodes.layoutManager = LinearLayoutManager(
                    this, LinearLayoutManager.VERTICAL, false
                )
                binding.rvCouponCodes.adapter = adapter
            } else {
                // An empty coupon list hides both the section container and its list.
                binding.layoutCoupons.visibility = View.GONE
                binding.rvCouponCodes.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Works the same way as APICall, but it sends saveParams with its own constant and parses the
     * reply as GiveAwaySaveResponse.
     */
    fun APICallSave() {
        try {

            val encryptedText = cipher.encrypt(saveParams.toString())
            val hexEncoded = PrizePollAesCipher.bytesToHex(encryptedText)
            val randomNumber = PPCommonFunction().generateRandomNumber().toString();
            val token = PPPreferences().getToken()
            PrizePollClient()
                .getApiService().apiCall(token, randomNumber, "EKALAVYA", hexEncoded)
                .enqueue(object : Callback<Encrypt> {
                    override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                        Progres.dismiss()
                        PPCommonDialog(this@GiveAwayActivity).showPromptDialog()
                    }

                    override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                        try {
                            val jsonbody = response.body()!!
                            val decrypted = cipher.decrypt(jsonbody.encrypt)
                            val json = decrypted.toString(Charsets.UTF_8)
                            val body =
                                Gson().fromJson(json, GiveAwaySaveResponse::class.java)
                            // Gson returns null for a "null" JSON body. In that case the !! in the
                            // handler throws, and its catch only dismisses the dialog.
                            handleGiveAwaySaveResponse(body)
                        } catch (e: Exception) {
                            Progres.dismiss()
                        }
                    }
                })


        } catch (e: Exception) {
            Progres.dismiss()
        }
    }

    /**
     * Codes "0" to "3" all go to showCouponDialog, which itself shows the reward sheet for "1" and
     * an error dialog for the rest. Any other code only dismisses the progress dialog.
     */
    fun handleGiveAwaySaveResponse(response: GiveAwaySaveResponse?) {
        try {
            if (response!!.useridtoken != null) {
                PPPreferences().setToken(response.useridtoken)
            }
            when (response.active) {
                "2", "3", "0", "1" -> {
                    showCouponDialog(response)
                }
                "5" -> {
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
            Progres.dismiss()
        } catch (e: Exception) {
            Progres.dismiss()
        }
    }

    private fun showCouponDialog(body: GiveAwaySaveResponse) {
        try {
            // Only a successful save shows the sheet. Every other code shows the server's message
            // with its button label.
            if (body.active == "1") {
                var bottomSheetDialog =
                    BottomSheetDialog(this@GiveAwayActivity, R.style.DialogTheme)
                val inflater =
                    LayoutInflater.from(this@GiveAwayActivity)
                val sheetView = inflater.inflate(R.layout.coupon_popup, null)
                bottomSheetDialog.setContentView(sheetView)

                val btnClose =
                    bottomSheetDialog.findViewById<Button>(R.id.btnClose)!!
                val txt = bottomSheetDialog.findViewById<TextView>(R.id.txt)!!

                // Counts the text view up to the user's coupon points instead of setting the
                // number at once.
                PPCommonFunction().animateCounter(txt, body.cOUPONSPOINTSUSER)
                // The close button also saves and shows the new balance.
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                // The listener receives the dialog through this reference, so it can reach the
                // dialog after it is shown.
                dialogRef.element = bottomSheetDialog
                btnClose.setOnClickListener(DialogButtonClickListener(dialogRef, this, body, 0))

                //Common Bottom Sheet Used
                val parent = sheetView.parent as? View
                // The sheet's parent is the container the dialog placed it in.
                // BottomSheetBehavior.from throws if that view carries no bottom-sheet behavior,
                // and the catch below then drops the sheet without a message.
                val bottomSheetBehavior = BottomSheetBehavior.from(parent!!)
                // The sheet opens fully expanded and can be dragged down to hide.
                bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                bottomSheetBehavior.isHideable = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Apply custom styling to the Bottom Sheet
                parent.layoutParams.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
                parent.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                parent.setBackgroundResource(R.drawable.bg_search_dialog_rounded_corner)

                // Shown only after the behavior and the container styling are set, so the sheet
                // opens in its final expanded shape.
                bottomSheetDialog.show()
            } else {
                PPCommonDialog(this).showErrorDialog("", body.information, body.BtnName)
            }
        } catch (e: Exception) {
        }
    }
}
