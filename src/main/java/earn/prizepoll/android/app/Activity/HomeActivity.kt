/*
 * lays out the home screen from one encrypted request: onCreate sends JSON parameters encrypted by
 * cipher and hex-encoded, decrypts the reply into a HomeResponse, caches it with setHomeData and
 * hands it to handleHomeResponse, whose "1" branch runs applyHomeResponse to fill the coin
 * balance, banners, tiles, dialogs and one homeContainer section per finalDataList entry. Each
 * onResume then sends a wallet request that refreshes the balance. When quickTaskIndex is at least
 * 0 and both timerFinished and quickTaskCompleted are true, it also sends a save request whose "1"
 * reply reaches onQuickTaskSaved. All three requests follow the same encrypt, apiCall, decrypt and
 * Gson sequence, and in each reply the active code "5" logs out and closes this activity and those
 * below it with the same affinity. The quick task state, namely countDownTimer, quicktaskAdapter,
 * Dialog_Quick_Task and quickTaskIndex, must be set before onQuickTaskSaved runs, and HomeTimer
 * writes timerFinished back into this activity
 */
package earn.prizepoll.android.app.Activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valmenex.MultiActionClickListener
import com.valmenex.MultiActionClickListener2
import com.valmenex.DialogButtonClickListener
import com.valmenex.DismissDialogClickListener
import com.valmenex.HomeWalletClickListener
import com.valmenex.DialogDismissListener
import com.valmenex.HomeButtonClickListener
import com.valmenex.FollowUpDismissListener
import com.valmenex.DayDataClickHandler
import com.valmenex.HomeNavClickListener

import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.Adapter.GridAdapter
import earn.prizepoll.android.app.Adapter.HomeSingleSliderAdapter
import earn.prizepoll.android.app.Adapter.Quicktask_Bottom_Adapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.HomeResponse.DayData
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.Notification.PushMessageModel
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass
import earn.prizepoll.android.app.PPResponse.SaveQuickTaskResponse.SaveQuickTaskResponse
import earn.prizepoll.android.app.PPResponse.WalletResponse.WalletResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.databinding.ActivityHomeBinding

import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * cancelled by onQuickTaskSaved and by HomeTimer.onFinish; reading it before assignment
     * throws, and in onQuickTaskSaved that exception is swallowed, so the list removal and coin
     * update after it are skipped
     */
    lateinit var countDownTimer: HomeTimer
    /**
     * the section inflated by the latest "Quicktask" call to addSection, or the view passed to
     * setQuicktask_view; a second "Quicktask" section overwrites the reference, so
     * onQuickTaskSaved can only remove the most recent one
     */
    lateinit var quicktaskView: View
    /**
     * onQuickTaskSaved removes entry quickTaskIndex from this adapter's getDayData() list and,
     * once the list is empty, dismisses Dialog_Quick_Task; both have to be assigned before a quick
     * task save can complete its update
     */
    lateinit var quicktaskAdapter: Quicktask_Bottom_Adapter
    lateinit var Dialog_Quick_Task: BottomSheetDialog
    /**
     * set by the first applyHomeResponse call, so the update prompt is considered once per
     * activity instance, even when that response carries no applicationNewName
     */
    var versionChecked = false
    /**
     * set by HomeTimer.onFinish; onResume needs this and quickTaskCompleted both true, and clears
     * both on every resume whether or not a save was sent
     */
    var timerFinished = false
    var quickTaskCompleted = false
    /**
     * taskIndex and taskStatus are only sent to the server in the save request; the local list
     * position used for removal is quickTaskIndex instead
     */
    var taskIndex: Int = 0
    var taskStatus: Int = 0
    /**
     * -1 means no quick task is pending: onResume only saves when this is 0 or more, and
     * onQuickTaskSaved resets it to -1 after removing that position
     */
    var quickTaskIndex: Int = -1
    lateinit var binding: ActivityHomeBinding
    lateinit var progress: APPProgres

    @JvmField var elapsedTime: Long = 0
    /**
     * one cipher instance encrypts every request body and decrypts every reply in this activity
     */
    val cipher: PrizePollAesCipher = PrizePollAesCipher()
    /**
     * the three parameter objects are reused between calls; JSONObject.put replaces an existing
     * key, so a repeated fetchWallet or saveQuickTask overwrites the previous values instead of
     * adding entries
     */
    val initParams: JSONObject = JSONObject()
    val walletParams: JSONObject = JSONObject()
    val quickTaskParams: JSONObject = JSONObject()

    /**
     * compared in onActivityResult; each code maps to one bottom-tab icon that is reset when the
     * started activity returns without RESULT_OK
     */
    val REQUEST_CODE_FIRST: Int = 1
    val REQUEST_CODE_SECOND: Int = 2
    val REQUEST_CODE_THIRD: Int = 3
    val REQUEST_CODE_FOURTH: Int = 4


    /**
     * sets up the window first, then wires the header and tab listeners, then starts the home
     * request; all content rendering happens later in the response callback
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN below lets the layout extend under the status bar, so
        // statusBarView is given the system status_bar_height to keep the content below it
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val layoutParams = binding.statusBarView.layoutParams
        layoutParams.height = statusBarHeight
        binding.statusBarView.layoutParams = layoutParams
        // a light status bar background paired with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which makes
        // the system draw dark status bar icons on it
        this.window.statusBarColor = this.getColor(R.color.lightgary)
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // the two header targets share one listener class and differ only by the trailing index;
        // the four tabs likewise pass 0 to 3 along with the binding
        binding.headerActionText.setOnClickListener(HomeWalletClickListener(this, 0))
        binding.headerActionLayout.setOnClickListener(HomeWalletClickListener(this, 1))
        binding.homeTab.setOnClickListener(HomeNavClickListener(this, binding, 0))
        binding.walletTab.setOnClickListener(HomeNavClickListener(this, binding, 1))
        binding.referTab.setOnClickListener(HomeNavClickListener(this, binding, 2))
        binding.offerTab.setOnClickListener(HomeNavClickListener(this, binding, 3))

        // when offline at creation only the info dialog appears: no home request is sent, no
        // sections are built and progress stays unassigned, which is why fetchWallet's failure
        // path checks isInitialized
        if (PPCommonFunction.isNetworkConnected(this)) {
            // progress is shown before the request and dismissed on every exit: after
            // handleHomeResponse, on a decrypt or parse failure, on a network failure, or when
            // building the request throws
            progress = APPProgres(this)
            progress.show()
            // each value is read fresh from PPPreferences at creation; the ad id goes under two
            // keys and the last key carries a new generateRandomNumber value
            initParams.put("US1ZSC8", PPPreferences().getFmcToken())
            initParams.put("OX4FFD9", PPPreferences().getUserId())
            initParams.put("EF1DAQ5", PPPreferences().getAppVersion())
            initParams.put("LA5URB9", PPPreferences().getDeviceName())
            initParams.put("BU2CQU6", PPPreferences().getAdId())
            initParams.put("BG1PQO6", PPPreferences().getAdId())
            initParams.put("BP3ZFZ9", PPPreferences().getTodayAppOpen())
            initParams.put("PR0LZD0", PPPreferences().getTotalAppOpen())
            initParams.put(
                "RV4TVI5",
                PPCommonFunction.generateRandomNumber().toString()
            )
            try {
                // the JSON text is encrypted and the resulting bytes hex-encoded, giving the
                // string sent as the request body
                val request = PrizePollAesCipher.bytesToHex(
                    cipher.encrypt(
                        initParams.toString()
                    )
                )
                // the arguments are the stored token, a fresh random number, a fixed string and
                // the encrypted body; the wallet and quick task calls differ from this one only in
                // the fixed string and the body. A null getApiService() throws here and falls into
                // the catch below
                PrizePollClient().getApiService()!!.apiCall(
                    PPPreferences().getToken(),
                    PPCommonFunction.generateRandomNumber().toString(),
                    "ROMIKNAROLA",
                    request
                )
                    .enqueue(object : Callback<Encrypt?> {
                        // a reply with no body makes body()!! throw, which lands in the catch:
                        // progress is dismissed but no dialog is shown
                        override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                            try {
                                val decryptedResponse = cipher.decrypt(response.body()!!.encrypt)
                                val responseString = String(decryptedResponse, Charsets.UTF_8)
                                val responseData = Gson().fromJson(
                                    responseString,
                                    HomeResponse::class.java
                                )
                                // the parsed reply is cached before it is handled, because
                                // showHomeDialog reads the dialog fields back from this cached
                                // copy
                                PPPreferences().setHomeData(Gson().toJson(responseData))
                                handleHomeResponse(responseData)
                            } catch (e: Exception) {
                                progress.dismiss()
                            }
                        }

                        // Retrofit calls this for transport failures such as no connection or a
                        // timeout; an HTTP error status goes to onResponse instead
                        override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
                            progress.dismiss()
                            PPCommonDialog(this@HomeActivity).showPromptDialog()
                        }
                    })
            } catch (e: Exception) {
                progress.dismiss()
            }
        } else {
            PPCommonDialog(this).showInfoDialog()
        }
    }

    /**
     * Retrofit delivers this callback on the main thread, so views can be touched directly; the
     * order is token update, active dispatch, then progress dismissal
     */
    fun handleHomeResponse(responseData: HomeResponse) {
        try {
            // a non-null useridtoken replaces the stored token, so the wallet and quick task
            // requests that follow send the new value
            if (responseData.useridtoken != null) {
                PPPreferences().setToken(responseData.useridtoken)
            }
            // active values other than "0", "1", "2", "3" and "5", including null, match no branch
            // and only dismiss progress
            when (responseData.active) {
                "1" -> {
                    // consoleGmailId!! throws when it is null; the catch then dismisses progress
                    // and applyHomeResponse is skipped for this reply
                    PPPreferences().setConsoleGmailId(responseData.consoleGmailId!!)
                    // the first event is logged once per event name: the preferences flag keyed by
                    // that name is checked and then set, so a later reply with the same
                    // firstEventName logs nothing
                    if (!PPCommonFunction.isBlankOrNull(responseData.isSubmitEvent) && responseData.isSubmitEvent.equals("1", ignoreCase = true) && !PPCommonFunction.isBlankOrNull(responseData.firstEventName) && responseData.firstEventName != null) {
                        if (!PPPreferences().isFlagSet(responseData.firstEventName!!)) {
                            PPCommonFunction.logFeatureEvent(this@HomeActivity, responseData.firstEventName, "FirstEventFire")
                            PPPreferences().setFlag(responseData.firstEventName!!)
                        }
                    }
                    applyHomeResponse(responseData)
                }
                "0", "2", "3" -> {
                    // a null information or btnName throws while the arguments are evaluated, so
                    // progress is dismissed with no dialog shown
                    PPCommonDialog(this@HomeActivity).showErrorDialog("", responseData.information!!, responseData.btnName!!)
                }
                "5" -> {
                    PPCommonFunction.logout(this)
                    // after logout, finishAffinity closes this activity and those below it in the
                    // task that share its affinity
                    ActivityCompat.finishAffinity(this@HomeActivity)
                }
            }
            // on "1" progress stays visible until applyHomeResponse returns
            progress.dismiss()
        } catch (e: Exception) {
            progress.dismiss()
        }
    }

    fun applyHomeResponse(responseData: HomeResponse) {
        // banners load first and outside the try below, with their own guards in applyHomeGads, so
        // a later failure does not stop them
        applyHomeGads(responseData.topAds, responseData.bottomAds)
        // an exception in this outer try that no inner block catches, for example in
        // changeEarningCoin or the welcome sheet, also skips the section loop at the end, so no
        // sections are added
        try {
            changeEarningCoin(responseData)
            try {
                // the pending notification flag is cleared before its stored data is parsed, so a
                // notification that fails to parse or redirect is not replayed on the next home
                // load
                if (PPPreferences().preferences.getBoolean("NinjaNotification", false)) {
                    PPPreferences().setNinjaNotification(false)
                    val ninjaModel = Gson().fromJson(
                        PPPreferences().preferences.getString("NinjaNotificationData"),
                        PushMessageModel::class.java
                    )
                    // logging needs isTriggerFirebaseEvent "1"; with
                    // isTriggerFirebaseEventEverytime not "1" the event fires once per name
                    // through the preferences flag, otherwise on every notification. For example
                    // with "0" and eventName "X", the first notification logs and sets the flag
                    // and the next one with "X" logs nothing
                    if (!PPCommonFunction.isBlankOrNull(ninjaModel.isTriggerFirebaseEvent) && ninjaModel.isTriggerFirebaseEvent.equals(
                            "1",
                            ignoreCase = true
                        )
                    ) {
                        if (PPCommonFunction.isBlankOrNull(ninjaModel.isTriggerFirebaseEventEverytime) || !ninjaModel.isTriggerFirebaseEventEverytime.equals(
                                "1",
                                ignoreCase = true
                            )
                        ) {
                            // a null eventName throws at eventName!!, which also skips the
                            // redirect below
                            if (!PPPreferences().isFlagSet(ninjaModel.eventName!!)) {
                                PPCommonFunction.logFeatureEvent(
                                    this@HomeActivity,
                                    ninjaModel.eventName!!,
                                    ninjaModel.eventName
                                )
                                PPPreferences().setFlag(ninjaModel.eventName!!)
                            }
                        } else {
                            PPCommonFunction.logFeatureEvent(
                                this@HomeActivity,
                                ninjaModel.eventName!!,
                                ninjaModel.eventName
                            )
                            PPPreferences().setFlag(ninjaModel.eventName!!)
                        }
                    }
                    // null or blank fields become empty strings, so RedirectDataClass always
                    // receives non-null values
                    val screenNo = ninjaModel.screenNo?.takeUnless { PPCommonFunction.isBlankOrNull(it) } ?: ""
                    val taskId = ninjaModel.taskId?.takeUnless { PPCommonFunction.isBlankOrNull(it) } ?: ""
                    val targetUrl = ninjaModel.targetUrl?.takeUnless { PPCommonFunction.isBlankOrNull(it) } ?: ""
                    val imageUrl = ninjaModel.imageUrl?.takeUnless { PPCommonFunction.isBlankOrNull(it) } ?: ""
                    val eventName = ninjaModel.eventName?.takeUnless { PPCommonFunction.isBlankOrNull(it) } ?: ""
                    val viewTitle = ninjaModel.viewTitle?.takeUnless { PPCommonFunction.isBlankOrNull(it) } ?: ""
                    val uniqueId = ninjaModel.uniqueId?.takeUnless { PPCommonFunction.isBlankOrNull(it) } ?: ""
                    // the redirect runs whether or not an event was logged, as long as nothing
                    // above threw
                    RedirectClass().redirect(
                        RedirectDataClass(
                            this, screenNo, taskId, targetUrl,
                            imageUrl, eventName, viewTitle, uniqueId
                        )
                    )
                }
            } catch (_: Exception) {
            }

            // versions are compared as plain strings for inequality, not ordered: a server "2.0"
            // against an installed "2.1", or "2.0" against "2.0.0", both show the dialog
            if (!versionChecked) {
                versionChecked = true
                if (responseData.applicationNewName != null) {
                    try {
                        val newVersion = responseData.applicationNewName
                        val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName
                        if (newVersion != currentVersion) {
                            PPCommonDialog(this).showAlertDialog(
                                responseData.forceUpdateEnabled.toString() + "",
                                responseData.applicationUrlHome,
                                responseData.updateMessageHome
                            )
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

            try {
                // Kotlin's String?.equals with ignoreCase returns false for null, so a missing
                // scanAndPayVisible hides the layout
                if (responseData.scanAndPayVisible.equals("1", ignoreCase = true)) {
                    binding.scanPayLayout.visibility = View.VISIBLE
                    // 60dp converted to pixels and rounded: with density 2.75 that is 165 + 0.5 =
                    // 165.5, truncated to 165; this bottom padding is set on homeContainer only
                    // when scan and pay is shown
                    val paddingBottom60dp: Int = (60 * this.getResources().displayMetrics.density + 0.5f).toInt()
                    binding.homeContainer.setPadding(binding.homeContainer.paddingLeft, binding.homeContainer.paddingTop, binding.homeContainer.paddingRight, paddingBottom60dp)
                    binding.scanPayProgress.visibility = View.VISIBLE
                    if (!PPCommonFunction.isBlankOrNull(responseData.scanAndPayImage)) {
                        binding.scanPayProgress.visibility = View.GONE
                        // a URL ending in ".json" is played as a Lottie animation and any other
                        // URL is loaded as an image with Glide; the hot offer icon and quick task
                        // image use the same suffix rule
                        if (responseData.scanAndPayImage!!.endsWith(".json")) {
                            binding.scanPayLottie.visibility = View.VISIBLE
                            binding.scanPayImage.visibility = View.GONE
                            binding.scanPayLottie.setAnimationFromUrl(responseData.scanAndPayImage)
                            binding.scanPayLottie.playAnimation()
                        } else {
                            binding.scanPayImage.visibility = View.VISIBLE
                            binding.scanPayLottie.visibility = View.GONE
                            // the spinner stays up until Glide reports back; both listener methods
                            // return false, so Glide still applies its normal handling to
                            // scanPayImage
                            binding.scanPayProgress.visibility = View.VISIBLE
                            Glide.with(this).load(responseData.scanAndPayImage)
                                .listener(object : RequestListener<Drawable?> {
                                    override fun onResourceReady(
                                        resource: Drawable, model: Any, target: Target<Drawable?>,
                                        dataSource: DataSource, isFirstResource: Boolean,
                                    ): Boolean {
                                        binding.scanPayProgress.visibility = View.GONE
                                        binding.scanPayImage.visibility = View.VISIBLE
                                        return false
                                    }

                                    override fun onLoadFailed(
                                        e: GlideException?, model: Any?,
                                        target: Target<Drawable?>, isFirstResource: Boolean,
                                    ): Boolean {
                                        // on failure both the spinner and the image are hidden, so
                                        // neither a spinner nor an empty image remains
                                        binding.scanPayProgress.visibility = View.GONE
                                        binding.scanPayImage.visibility = View.GONE
                                        return false
                                    }
                                })
                                .into(binding.scanPayImage)
                        }
                    } else {
                        // with no image URL the spinner is left showing and both image views are
                        // hidden
                        binding.scanPayProgress.visibility = View.VISIBLE
                        binding.scanPayImage.visibility = View.GONE
                        binding.scanPayLottie.visibility = View.GONE
                    }
                    // the click listener is attached only when connected at render time; otherwise
                    // the info dialog is shown at once and the layout has no listener
                    if (PPCommonFunction.isNetworkConnected(this))
                        binding.scanPayLayout.setOnClickListener(HomeButtonClickListener(responseData, this, 2))
                    else
                        PPCommonDialog(this).showInfoDialog()
                } else {
                    binding.scanPayLayout.visibility = View.GONE
                }
            } catch (_: Exception) {
            }

            // the welcome sheet needs displayWelcomeBonusPopup "1" and the stored welcome flag;
            // the flag is cleared before the sheet is built, so it appears at most once. With "1"
            // this method never calls showHomeDialog, even when the sheet was already shown
            // earlier
            if (responseData.displayWelcomeBonusPopup == "1") {
                if (PPPreferences().getWelcomePoints()) {
                    PPPreferences().setWelcomePoints(false)
                    val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
                    val sheetView = LayoutInflater.from(this).inflate(R.layout.dialogwelcometicketview, null)
                    dialog.setContentView(sheetView)
                    val okButton = dialog.findViewById<Button>(R.id.okbutton)!!
                    val welcomePoints = dialog.findViewById<TextView>(R.id.wellcomepoints)!!
                    // the bonus amount reaches animateCounter as text through toString()
                    PPCommonFunction.animateCounter(welcomePoints, responseData.welcomeBonusHome.toString())
                    // the click handler reads the dialog through a shared reference
                    okButton.setOnClickListener(DialogButtonClickListener(Ref.ObjectRef<BottomSheetDialog>().apply { element = dialog }, this, responseData, 1))
                    // BottomSheetDialog wraps the inflated view in its own sheet container; that
                    // parent's behaviour and size are set so the sheet opens fully expanded at
                    // full width and content height, and the background goes on the parent
                    val parent = sheetView.parent as? View
                    val behavior = BottomSheetBehavior.from(parent!!)
                    behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                    behavior.isHideable = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    parent.layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    parent.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                    parent.setBackgroundResource(R.drawable.bottum_dialog_background)
                    dialog.show()
                }
            } else {
                try {
                    binding.coinText.text = PPPreferences().getEarningCoin()
                    showHomeDialog(responseData)
                } catch (ignored: Exception) {
                }
            }

            // sections are appended to homeContainer in finalDataList order; a null list, entry or
            // hOMEtype throws out of the loop, so sections already added stay and later ones are
            // dropped
            for (i in 0 until responseData.finalDataList!!.size) {
                addSection(responseData.finalDataList!![i]?.hOMEtype!!, responseData.finalDataList!![i]!!.dayData, responseData.finalDataList!![i]!!.title, responseData.finalDataList!![i]!!.displayImage)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * stores earningPoint and coinPointValue as strings before showing the balance, so onResume
     * and the wallet handler start from this value
     */
    private fun changeEarningCoin(responseData: HomeResponse) {
        Gson().fromJson(PPPreferences().getHomeData(), HomeResponse::class.java)
        PPPreferences().setEarningCoin(responseData.earningPoint.toString())
        PPPreferences().setCoinValue(responseData.coinPointValue.toString())
        binding.coinText.text = PPPreferences().getEarningCoin()
        // the hot offers tile is only touched when hotOffersVisible is "1", ignoring case;
        // otherwise its visibility is left as inflated
        if (responseData.hotOffersVisible.equals("1", ignoreCase = true)) {
            binding.hotOffersLayout.visibility = View.VISIBLE
            binding.hotOfferProgress.visibility = View.VISIBLE
            binding.hotOfferTitle.text = responseData.homeOffersTitle
            if (!PPCommonFunction.isBlankOrNull(responseData.hotOfferIconOrLottie)) {
                binding.hotOfferProgress.visibility = View.GONE
                if (responseData.hotOfferIconOrLottie!!.endsWith(".json")) {
                    binding.hotOfferLottie.visibility = View.VISIBLE
                    binding.hotOfferImage.visibility = View.GONE
                    binding.hotOfferLottie.setAnimationFromUrl(responseData.hotOfferIconOrLottie)
                    binding.hotOfferLottie.playAnimation()
                } else {
                    binding.hotOfferProgress.visibility = View.VISIBLE
                    binding.hotOfferImage.visibility = View.VISIBLE
                    binding.hotOfferLottie.visibility = View.GONE
                    Glide.with(this)
                        .load(responseData.hotOfferIconOrLottie)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable?>,
                                dataSource: DataSource, isFirstResource: Boolean,
                            ): Boolean {
                                binding.hotOfferProgress.visibility = View.GONE
                                binding.hotOfferImage.visibility = View.VISIBLE
                                return false
                            }

                            // unlike the scan and pay image, a failed hot offer load leaves the
                            // spinner showing
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?,
                                target: Target<Drawable?>, isFirstResource: Boolean,
                            ): Boolean {
                                binding.hotOfferProgress.visibility = View.VISIBLE
                                binding.hotOfferImage.visibility = View.GONE
                                return false
                            }
                        })
                        .into(binding.hotOfferImage)
                }
            } else {
                binding.hotOfferProgress.visibility = View.VISIBLE
                binding.hotOfferImage.visibility = View.GONE
                binding.hotOfferLottie.visibility = View.GONE
            }
            // the click listener is set only when the tile is made visible
            binding.hotOffersLayout.setOnClickListener(HomeButtonClickListener(this, responseData))
        }
        try {
            if (!PPCommonFunction.isBlankOrNull(responseData.currencyName) && !PPCommonFunction.isBlankOrNull(responseData.revenue) && !PPCommonFunction.isBlankOrNull(
                    responseData.revenue
                )
            ) {
                val virtualCurrencyName = responseData.currencyName
                val revenue = responseData.revenue!!
                try {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this@HomeActivity)
                    val params = Bundle()
                    params.putDouble(FirebaseAnalytics.Param.VALUE, revenue.toDouble())
                    params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, virtualCurrencyName)
                    firebaseAnalytics.logEvent("earn_virtual_currency", params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * each banner has its own try, so a failing top banner does not stop the bottom one; a banner
     * loads only when its ads object exists and its image is non-blank
     */
    private fun applyHomeGads(topAds: TopAds?, bottomAds: BottomAds?) {
        try {
            if (topAds!= null && !PPCommonFunction.isBlankOrNull(topAds.image)) {
                PPCommonFunction.loadTopBannerAd(this,findViewById<RelativeLayout>(R.id.tmainbanner), topAds)
            }
        } catch (ignored: java.lang.Exception) {
        }
        try {
            if (bottomAds!= null && !PPCommonFunction.isBlankOrNull(bottomAds.image)) {
                PPCommonFunction.loadBottomBannerAd(this,findViewById<RelativeLayout>(R.id.mainbanner), bottomAds)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * every non-OK result, including RESULT_CANCELED after a back press, swaps the matching tab
     * icon to its _select drawable and homeIcon to reward. For example code 2 with RESULT_CANCELED
     * sets refer_select and reward; RESULT_OK leaves all icons as they are
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FIRST && resultCode != RESULT_OK) {
            binding.walletIcon.setImageResource(R.drawable.wallet_select)
            binding.homeIcon.setImageResource(R.drawable.reward)
        }
        if (requestCode == REQUEST_CODE_SECOND && resultCode != RESULT_OK) {
            binding.referIcon.setImageResource(R.drawable.refer_select)
            binding.homeIcon.setImageResource(R.drawable.reward)
        }
        if (requestCode == REQUEST_CODE_THIRD && resultCode != RESULT_OK) {
            binding.offerIcon.setImageResource(R.drawable.offer_select)
            binding.homeIcon.setImageResource(R.drawable.reward)
        }
        if (requestCode == REQUEST_CODE_FOURTH && resultCode != RESULT_OK) {
            binding.rewardIcon.setImageResource(R.drawable.reward_select)
            binding.homeIcon.setImageResource(R.drawable.reward)
        }
    }


    /**
     * super is never called, so back does not finish the activity here; it opens the exit sheet,
     * whose two buttons get listener index 6. If building the sheet throws, back does nothing
     */
    override fun onBackPressed() {
        val commonDialog = PPCommonDialog(this)
        var dialog: BottomSheetDialog? = null
        try {
            dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
            val sheetView = layoutInflater.inflate(R.layout.dailoghomeexitview, null)
            dialog.setContentView(sheetView)
            val cancel = dialog.findViewById<Button>(R.id.cancelbtn)!!
            val rateBtn = dialog.findViewById<Button>(R.id.rateus)!!
            // the click handler reads the dialog through a shared reference
            rateBtn.setOnClickListener(DismissDialogClickListener(Ref.ObjectRef<BottomSheetDialog?>().apply { element = dialog }, 6))
            cancel.setOnClickListener(MultiActionClickListener(commonDialog, 6))
            val parent = sheetView.parent as? View
            val behavior = BottomSheetBehavior.from(parent!!)
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            parent.layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            parent.layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            parent.setBackgroundResource(R.drawable.bottum_dialog_background)
            dialog.show()
        } catch (e: Exception) {
        }
    }

    public override fun onResume() {
        super.onResume()
        try {
            // the cached balance is shown at once and replaced when the wallet reply arrives;
            // onResume also follows onCreate, so a first launch sends both the home and wallet
            // requests
            binding.coinText.text = PPPreferences().getEarningCoin()
            if (PPCommonFunction.isNetworkConnected(this)) {
                fetchWallet()
            }
            // both flags must become true between two resumes, since they are cleared below on
            // every resume; a resume that sees only timerFinished discards it. The toast appears
            // as soon as the request is queued, before the server replies
            if (quickTaskIndex >= 0 && this.timerFinished && this.quickTaskCompleted) {
                saveQuickTask()
                Toast.makeText(this, "Quick Task Coins Added Successfully", Toast.LENGTH_SHORT).show()
            }
            this.timerFinished = false
            this.quickTaskCompleted = false
        } catch (_: Exception) {
        }
    }

    /**
     * chooses between the promotional dialog, the bottom grid and the notification permission
     * request, based on the cached dialog data and the flags in responseData
     */
    fun showHomeDialog(responseData: HomeResponse) {
        try {
            // dialog fields come from the cached home data written just before handleHomeResponse,
            // while bottomSheetVisibility and homebottomGrid come from responseData
            val homeResponse = Gson().fromJson(PPPreferences().getHomeData(), HomeResponse::class.java)
            if (homeResponse.homeDialog != null) {
                // a dialog id is shown at most once per day unless showUpEveryTime is "1". For id
                // 7 with the stored "Dialog_Shown_Date7" equal to today's getCurrentDate() and
                // showUpEveryTime "0", the dialog is skipped and the grid or permission step runs;
                // an earlier stored date falls through and shows it again
                if (!PPPreferences().preferences.getString("Dialog_Shown_Date" + homeResponse.homeDialog!!.id).isEmpty() && (PPCommonFunction.isBlankOrNull(homeResponse.showUpEveryTime) || !homeResponse.showUpEveryTime.equals("1", ignoreCase = true))) {
                    if (PPPreferences().preferences.getString("Dialog_Shown_Date" + homeResponse.homeDialog!!.id) == PPCommonFunction.getCurrentDate()) {
                        if (!PPCommonFunction.isBlankOrNull(responseData.bottomSheetVisibility) && responseData.bottomSheetVisibility.equals("1", ignoreCase = true)) {
                            PPCommonDialog(this).showHomeGridDialog(responseData.homebottomGrid, responseData)
                        } else {
                            requestNotificationPermission()
                        }
                        return
                    }
                }
                // with a package name, getPackageInfo decides: success ends here with the grid or
                // permission step, while NameNotFoundException falls through to show the dialog
                if (!PPCommonFunction.isBlankOrNull(homeResponse.homeDialog!!.packagename) && !PPCommonFunction.isBlankOrNull(homeResponse.homeDialog!!.packagename)) {
                    try {
                        packageManager.getPackageInfo(homeResponse.homeDialog!!.packagename!!, 0)
                        // the promoted app is already installed, so its dialog is skipped
                        if (!PPCommonFunction.isBlankOrNull(responseData.bottomSheetVisibility) && responseData.bottomSheetVisibility.equals("1", ignoreCase = true)) {
                            PPCommonDialog(this).showHomeGridDialog(responseData.homebottomGrid, responseData)
                        } else {
                            requestNotificationPermission()
                        }
                        return
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                }
                val currentDate = PPCommonFunction.getCurrentDate()
                // the date is stored before the dialog is built, so if building throws, the dialog
                // still counts as shown today and the outer catch returns without the grid or
                // permission step
                PPPreferences().preferences.edit().putString("Dialog_Shown_Date" + homeResponse.homeDialog!!.id, currentDate).apply()
                val dialog = Dialog(this, R.style.CustomBottomSheetDialogTheme)
                dialog.window!!.setBackgroundDrawableResource(R.color.lightgary)
                // requestWindowFeature has to run before setContentView; the platform throws if
                // content was already added
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                dialog.setContentView(R.layout.homedialog)
                val image = dialog.findViewById<CardView>(R.id.image)!!
                val ok = dialog.findViewById<TextView>(R.id.okay)!!
                ok.isSelected = true
                val no = dialog.findViewById<TextView>(R.id.no)!!
                val homeImage = dialog.findViewById<ImageView>(R.id.homeImage)
                val progressbar = dialog.findViewById<ProgressBar>(R.id.progressbar)
                val titleText = dialog.findViewById<TextView>(R.id.tit)
                titleText.text = homeResponse.homeDialog!!.title
                val des = dialog.findViewById<TextView>(R.id.des)
                val mainView = dialog.findViewById<RelativeLayout>(R.id.maiview)
                val homelottie = dialog.findViewById<LottieAnimationView>(R.id.homelottie)

                des.text = homeResponse.homeDialog!!.description
                image.setOnClickListener(DialogButtonClickListener(homeResponse, this, dialog, 2))
                // isForce "1" hides the no button, so the dialog offers no decline option; a blank
                // or any other value shows it
                if (!PPCommonFunction.isBlankOrNull(homeResponse.homeDialog!!.isForce)) {
                    if (homeResponse.homeDialog!!.isForce == "1") {
                        no.visibility = View.GONE
                    } else {
                        no.visibility = View.VISIBLE
                    }
                } else {
                    no.visibility = View.VISIBLE
                }
                if (!PPCommonFunction.isBlankOrNull(homeResponse.homeDialog!!.btnName)) {
                    ok.text = homeResponse.homeDialog!!.btnName
                }
                if (!PPCommonFunction.isBlankOrNull(homeResponse.homeDialog!!.image)) {
                    // this check uses contains("json") rather than the ".json" suffix used
                    // elsewhere, so a URL like "a.json?v=2" plays as Lottie here but would load
                    // through Glide in the tiles
                    if (homeResponse.homeDialog!!.image!!.contains("json")) {
                        progressbar.visibility = View.GONE
                        homeImage.visibility = View.GONE
                        homelottie.visibility = View.VISIBLE
                        PPCommonFunction.loadLottieFromUrl(homelottie,homeResponse.homeDialog!!.image)
                        homelottie!!.setRepeatCount(LottieDrawable.INFINITE)
                    } else {
                        homeImage.visibility = View.VISIBLE
                        homelottie.visibility = View.GONE
                        Glide.with(this).load(homeResponse.homeDialog!!.image).into(homeImage)
                    }
                } else {
                    homeImage.visibility = View.GONE
                    progressbar.visibility = View.GONE
                }
                // the dialog path returns without the grid or permission step that the other paths
                // end with; FollowUpDismissListener receives responseData when the dialog is
                // dismissed
                no.setOnClickListener(DialogDismissListener(dialog, 0))
                mainView.setOnClickListener(HomeButtonClickListener(homeResponse, this, 0))
                dialog.setOnDismissListener(FollowUpDismissListener(0, responseData, this))
                dialog.show()
                return
            }
        } catch (e: Exception) {
            // any exception in the dialog path ends the method, skipping the grid or permission
            // step below
            return
        }
        try {
            // reached when homeDialog is null: the grid shows when bottomSheetVisibility is "1",
            // otherwise notification permission is requested; if the grid throws, the permission
            // request is tried instead
            if (!PPCommonFunction.isBlankOrNull(responseData.bottomSheetVisibility) && responseData.bottomSheetVisibility.equals("1", ignoreCase = true)) {
                PPCommonDialog(this).showHomeGridDialog(responseData.homebottomGrid, responseData)
            } else {
                requestNotificationPermission()
            }
        } catch (e: Exception) {
            try {
                requestNotificationPermission()
            } catch (_: Exception) {
            }
        }
    }


    /**
     * asks only on API 33 and above and only while POST_NOTIFICATIONS is not granted; request code
     * 1 is the one onRequestPermissionsResult checks
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // the inner expression is 0 exactly when grantResults is non-empty, which guards index
            // 0 against the empty array that a cancelled request delivers
            if ((if (grantResults.size != 0) 0 else 1) == 0) {
                val permission = grantResults[0]
            }
        }
        // RedirectClass asks for the camera under 111 before it opens the scanner
        if (requestCode == 111 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // a denied or cancelled camera request does nothing
            startActivity(Intent(this, ScanActivity::class.java))
        }
    }

    //=================================================WalletAPI=================================================
    fun handleWalletResponse(responseData: WalletResponse) {
        // wallet replies only update the balance: "1" stores a non-null earningPoint and refreshes
        // coinText, "0", "2" and "3" are silent, and "5" logs out. Exceptions are dropped with no
        // progress dismissal or dialog
        try {
            if (responseData.useridtoken != null) {
                PPPreferences().setToken(responseData.useridtoken)
            }
            when (responseData.active) {
                "1" -> {
                    if (responseData.earningPoint != null) {
                        PPPreferences().setEarningCoin(responseData.earningPoint!!)
                    }
                    if (!PPCommonFunction.isBlankOrNull(responseData.isSubmitEvent) && responseData.isSubmitEvent.equals("1")) {
                        if (!PPCommonFunction.isBlankOrNull(responseData.firstEventName) && responseData.firstEventName != null) {
                            if (!PPPreferences().isFlagSet(responseData.firstEventName!!)) {
                                PPCommonFunction.logFeatureEvent(
                                    this,
                                    responseData.firstEventName,
                                    "FirstEventFire"
                                )
                                PPPreferences().setFlag(responseData.firstEventName!!)
                            }
                        }
                    }
                    binding.coinText.text = PPPreferences().getEarningCoin()
                }
                "0", "2", "3" -> {}
                "5" -> {
                    PPCommonFunction.logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * sent on each resume while connected, without a progress dialog; each key in walletParams is
     * rewritten from current preferences, with a fresh random value under the last key
     */
    fun fetchWallet() {
        walletParams.put("LT3VPK3", PPPreferences().getUserId())
        walletParams.put("FZ9TFA3", PPPreferences().getToken())
        walletParams.put("BD0TNG7", PPPreferences().getAdId())
        walletParams.put("OV4ZIW3", PPPreferences().getDeviceName())
        walletParams.put("OU4MUA5", PPPreferences().getFmcToken())
        walletParams.put("VA6QDC9", PPPreferences().getDeviceVersion())
        walletParams.put("SZ3QHN3", PPPreferences().getAppVersion())
        walletParams.put("SU6FNW6", PPPreferences().getTotalAppOpen())
        walletParams.put("KY1ZSQ6", PPPreferences().getTodayAppOpen())
        walletParams.put("VU2DSU8", PPPreferences().getAdId())
        walletParams.put(
            "OM0BAG4",
            PPCommonFunction.generateRandomNumber().toString()
        )
        try {
            val request = PrizePollAesCipher.bytesToHex(
                cipher.encrypt(
                    walletParams.toString()
                )
            )
            PrizePollClient().getApiService()!!.apiCall(
                PPPreferences().getToken(),
                PPCommonFunction.generateRandomNumber().toString(),
                "AMBALIKA",
                request
            )!!
                .enqueue(object : Callback<Encrypt?> {
                    override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                        try {
                            // a missing body or failed decrypt is ignored, leaving the cached
                            // balance on screen
                            val decryptedResponse = cipher.decrypt(response.body()!!.encrypt)
                            val responseString = String(decryptedResponse, Charsets.UTF_8)
                            val responseData = Gson().fromJson(
                                responseString,
                                WalletResponse::class.java
                            )
                            handleWalletResponse(responseData)
                        } catch (e: Exception) { }
                    }

                    override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
                        // progress may be unassigned when onCreate ran offline, hence the
                        // isInitialized check; when assigned, it is the one from the last home or
                        // quick task request
                        if (::progress.isInitialized) progress.dismiss()
                        PPCommonDialog(this@HomeActivity).showPromptDialog()
                    }
                })
        } catch (e: Exception) {
        }
    }

    //=================================================WalletAPI=================================================
    //=======================================Save_Quick_Task=================================================
    fun addSection(type: String, dayDataList: ArrayList<DayData>?, title: String?, image: String?) {
        // "singleslider" is skipped for a null or empty list, "Quicktask" is always added even
        // with no list, "gridData" throws at dayDataList!! for null so nothing is added, and any
        // other type is ignored. Each view is inflated against homeContainer without attaching,
        // then appended
        try {
            when (type) {
                "singleslider" -> {
                    if (!dayDataList.isNullOrEmpty()) {
                        val view = LayoutInflater.from(this).inflate(R.layout.homesinglesliderview, binding.homeContainer, false)
                        val recyclerView = view.findViewById<RecyclerView?>(R.id.recyclerview)
                        val ifLayout = view.findViewById<RelativeLayout>(R.id.if_layout)
                        val imageTitle = view.findViewById<TextView>(R.id.imagetitle)
                        if (!PPCommonFunction.isBlankOrNull(title)) {
                            ifLayout.visibility = View.VISIBLE
                            imageTitle.text = title.toString() + ""
                        } else {
                            ifLayout.visibility = View.GONE
                        }
                        // slider and grid items share DayDataClickHandler, with index 0 for the
                        // slider and 1 for the grid, given the same list the adapter shows
                        val adapter = HomeSingleSliderAdapter(this, dayDataList, DayDataClickHandler(this, dayDataList, 0))
                        // a vertical linear list, so slider items stack down the page
                        recyclerView!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                        recyclerView.adapter = adapter
                        binding.homeContainer.addView(view)
                    }
                }
                "Quicktask" -> {
                    // the field is replaced on each call, which ties onQuickTaskSaved to the
                    // newest quick task section
                    quicktaskView = LayoutInflater.from(this).inflate(R.layout.quick_item_list, binding.homeContainer, false)
                    val gridimage_view = quicktaskView.findViewById<ImageView?>(R.id.gridimage_view)
                    val lottieWebView = quicktaskView.findViewById<LottieAnimationView?>(R.id.lottiewebview)
                    val gridprogressbar = quicktaskView.findViewById<ProgressBar?>(R.id.gridprogressbar)
                    // the spinner shows first; a Lottie URL hides it at once, a Glide image hides
                    // it in the listener, and a missing URL leaves it showing
                    gridprogressbar!!.visibility = View.VISIBLE
                    if (!PPCommonFunction.isBlankOrNull(image)) {
                        gridprogressbar.visibility = View.GONE
                        if (image!!.endsWith(".json")) {
                            lottieWebView!!.visibility = View.VISIBLE
                            gridimage_view!!.visibility = View.GONE
                            lottieWebView.setAnimationFromUrl(image)
                            lottieWebView.playAnimation()
                        } else {
                            gridimage_view!!.visibility = View.VISIBLE
                            lottieWebView!!.visibility = View.GONE
                            gridprogressbar.visibility = View.VISIBLE
                            Glide
                                .with(this)
                                .load(image)
                                .listener(object : RequestListener<Drawable?> {
                                    override fun onResourceReady(
                                        resource: Drawable, model: Any, target: Target<Drawable?>,
                                        dataSource: DataSource, isFirstResource: Boolean,
                                    ): Boolean {
                                        gridprogressbar.visibility = View.GONE
                                        gridimage_view.visibility = View.VISIBLE
                                        return false
                                    }

                                    override fun onLoadFailed(
                                        e: GlideException?, model: Any?, target: Target<Drawable?>,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        gridprogressbar.visibility = View.GONE
                                        gridimage_view.visibility = View.GONE
                                        return false
                                    }
                                })
                                .into(gridimage_view)
                        }
                    } else {
                        gridprogressbar.visibility = View.VISIBLE
                        gridimage_view!!.visibility = View.GONE
                        lottieWebView!!.visibility = View.GONE
                    }
                    // only the image view receives the listener, with index 2 and the raw
                    // dayDataList, which may be null here
                    gridimage_view!!.setOnClickListener(
                        MultiActionClickListener2(
                            2,
                            this,
                            dayDataList
                        )
                    )
                    binding.homeContainer.addView(
                        quicktaskView
                    )
                }
                "gridData" -> {
                    val view = LayoutInflater.from(this).inflate(R.layout.horizontalgrid, binding.homeContainer, false)
                    val recyclerView = view.findViewById<RecyclerView?>(R.id.gridrecyclerview)
                    val ifLayout = view.findViewById<RelativeLayout>(R.id.if_layout)
                    val imageTitle = view.findViewById<TextView>(R.id.imagetitle)
                    if (!PPCommonFunction.isBlankOrNull(title)) {
                        ifLayout.visibility = View.VISIBLE
                        imageTitle.text = title.toString() + ""
                    } else {
                        ifLayout.visibility = View.GONE
                    }

                    val adapter = GridAdapter(this, dayDataList!!, DayDataClickHandler(this, dayDataList, 1))
                    // the span count equals the item count, so all items share one row: 4 items
                    // give 4 columns of a quarter width each. An empty list gives span 0, which
                    // GridLayoutManager rejects with IllegalArgumentException, and the catch drops
                    // the section
                    recyclerView!!.layoutManager = GridLayoutManager(this, dayDataList.size)
                    recyclerView.adapter = adapter
                    binding.homeContainer.addView(view)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * replaces the view that onQuickTaskSaved removes from homeContainer once the quick task list
     * empties
     */
    fun setQuicktask_view(quicktaskView: View) {
        this.quicktaskView = quicktaskView
    }

    fun handleQuickTaskResponse(responseData: SaveQuickTaskResponse) {
        // follows the same dispatch as handleHomeResponse: "1" goes to onQuickTaskSaved, "0", "2"
        // and "3" show information and BtnName in an error dialog, "5" logs out, and progress is
        // dismissed afterwards in every case
        try {
            if (responseData.useridtoken != null) {
                PPPreferences().setToken(responseData.useridtoken)
            }
            when (responseData.active) {
                "1" -> onQuickTaskSaved(responseData)
                "0", "2", "3" -> {
                    PPCommonDialog(this@HomeActivity).showErrorDialog("", responseData.information, responseData.BtnName)
                }
                "5" -> {
                    PPCommonFunction.logout(this)
                    ActivityCompat.finishAffinity(this@HomeActivity)
                }
            }
            progress.dismiss()
        } catch (e: Exception) {
            progress.dismiss()
        }
    }

    fun saveQuickTask() {
        // each save builds a new progress dialog and replaces the field, so the dismissals in the
        // callbacks act on this one
        progress = APPProgres(this)
        progress.show()
        // taskStatus and taskIndex go in as ints alongside values read from PPPreferences; the ad
        // id is repeated under three keys
        quickTaskParams.put("YI6EQU0", PPPreferences().getUserId())
        quickTaskParams.put("AN8WFG7", taskStatus)
        quickTaskParams.put("RA2ZLH3", taskIndex)
        quickTaskParams.put("RP3YYX1", PPPreferences().getToken())
        quickTaskParams.put("AP1DXJ9", PPPreferences().getAdId())
        quickTaskParams.put("TK6YEK9", PPPreferences().getAdId())
        quickTaskParams.put("II8BOX5", PPPreferences().getDeviceName())
        quickTaskParams.put("XY0AIW2", PPPreferences().getDeviceVersion())
        quickTaskParams.put("UF2JNU7", PPPreferences().getAppVersion())
        quickTaskParams.put("GQ5ZPO8", PPPreferences().getTotalAppOpen())
        quickTaskParams.put("GP0ZDX9", PPPreferences().getTodayAppOpen())
        quickTaskParams.put("SP6UWU3", PPPreferences().getFmcToken())
        quickTaskParams.put("TM4NHH1", PPPreferences().getAdId())
        quickTaskParams.put(
            "YZ3WTR8",
            PPCommonFunction.generateRandomNumber().toString()
        )
        try {
            val request = PrizePollAesCipher.bytesToHex(
                cipher.encrypt(
                    quickTaskParams.toString()
                )
            )
            PrizePollClient().getApiService()!!.apiCall(
                PPPreferences().getToken(),
                PPCommonFunction.generateRandomNumber().toString(),
                "GANDHARI",
                request
            )!!
                .enqueue(object : Callback<Encrypt?> {
                    override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                        try {
                            val decryptedResponse = cipher.decrypt(response.body()!!.encrypt)
                            val responseString = String(decryptedResponse, Charsets.UTF_8)
                            val responseData = Gson().fromJson(
                                responseString,
                                SaveQuickTaskResponse::class.java
                            )
                            handleQuickTaskResponse(responseData)
                        } catch (e: Exception) {
                            // a missing body or failed decrypt only dismisses progress; the toast
                            // from onResume has already been shown
                            progress.dismiss()
                        }
                    }

                    override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
                        progress.dismiss()
                        PPCommonDialog(this@HomeActivity).showPromptDialog()
                    }
                })
        } catch (e: Exception) {
            progress.dismiss()
        }
    }

    fun onQuickTaskSaved(submitResponse: SaveQuickTaskResponse) {
        // steps run in order: cancel the timer, drop position quickTaskIndex from the adapter
        // list, then update the balance and reset the index. With 3 tasks and index 1, two remain
        // and the section stays; with 1 task and index 0 the list empties, so the section is
        // removed and Dialog_Quick_Task dismissed. An exception, such as an out-of-range index,
        // skips the rest and leaves the balance and quickTaskIndex unchanged
        try {
            this.countDownTimer.cancel()
            this.quicktaskAdapter.getDayData().removeAt(quickTaskIndex)
            this.quicktaskAdapter.notifyDataSetChanged()
            if (quicktaskAdapter.getDayData().isEmpty()) {
                binding.homeContainer.removeView(quicktaskView)
                Dialog_Quick_Task.dismiss()
            }
            PPPreferences().setEarningCoin(submitResponse.earningPoint.toString())
            binding.coinText.text = PPPreferences().getEarningCoin()
            quickTaskIndex = -1
        } catch (_: Exception) {
        }
    }
//=======================================Save_Quick_Task=================================================
}
