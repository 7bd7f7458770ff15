/*
 * Runs a screen where the user pays a scanned UPI recipient with wallet coins and then follows the
 * payment until it succeeds or is shown as pending. onCreate picks one of two layouts from a
 * stored flag: a scan prompt that leads, after camera permission, to ScanActivity, or a pay form
 * filled from intent extras that recomputes the coin cost as the amount is typed. A pay request
 * goes out through APICall as encrypted JSON. A reply with active "1" fills the receipt and starts
 * a timer that asks for the payment status through saveCoins and APICallSave every two seconds,
 * until showPaymentResult ends in a success or pending view. While the shared paymentInProgress
 * flag is set, the back key shows a wait sheet instead of leaving.
 */
package earn.prizepoll.android.app.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.ScanAndPayClickListener
import com.valmenex.DismissDialogClickListener

import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.PaymentStatusResponse.PaymentStatusResponse
import earn.prizepoll.android.app.PPResponse.ScanAndPayResponce.ScanAndPayResponce
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityScanAndPayBinding

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanAndPayActivity : AppCompatActivity() {
    lateinit var binding: ActivityScanAndPayBinding
    lateinit var homeResponse: HomeResponse
    /**
     * Elapsed-realtime stamp of the last back press that was acted on; onBackPressed drops any
     * press within 1000 ms of it.
     */
    var lastBackPressTime: Long = 0

    /**
     * Fee in coins from the intent extra "charges"; it is added to the cost only when the typed
     * amount is below minPayAmountForCharges.
     */
    var charges: Int = 0
    /**
     * Coin cost of the current amount, fee included when it applies, set by the amount watcher and
     * shown on the receipt. Example: amount 50 at 10 coins per unit, with a fee of 5 and a
     * threshold of 100, gives 505; amount 150 gives 1500.
     */
    var totalAmount: Int = 0
    var minPayAmount: Int = 0
    /**
     * Amount from the intent. When it is above zero, it is typed into etAmount at the end of
     * onCreate, which runs the watchers and fills totalAmount.
     */
    var paymentAmount: Int = 0
    var minPayAmountForCharges: Int = 0
    /**
     * Request code matched in onRequestPermissionsResult; a grant for it opens the scanner.
     */
    val cameraRequestCode = 222
    /**
     * Stays "0" until showPaymentResult sees a success and sets "1". The timer's onFinish and
     * onStop read it to decide on a pending view or one last status request.
     */
    var paymentStatus = "0"
    var shareText = ""
    /**
     * Body of the pay request; APICall sends its current contents as a string.
     */
    val scanRequest = JSONObject()
    /**
     * Reused for every status request: saveCoins overwrites the same three keys before each send,
     * so nothing from earlier calls piles up.
     */
    val saveRequest = JSONObject()
    /**
     * Status polling timer. Null means none is running, which lets handleScanStatus start one and
     * keeps a second success reply from starting another.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Status requests sent by the timer. The timer stops sending at 8, and showPaymentResult shows
     * the pending view only when the count equals 8.
     */
    var retryCount = 0
    val cipher = PrizePollAesCipher()


    /**
     * Serializes scanRequest, encrypts it with cipher, hex-encodes the bytes and posts them with
     * the stored token and a fresh random number. The reply's encrypt field is decrypted back to
     * UTF-8 JSON and parsed as ScanAndPayResponce for handleScanResponse. Errors thrown while
     * building or sending the call are swallowed with no visible effect.
     */
    fun APICall() {
        try {
            val encryptedData = PrizePollAesCipher.bytesToHex(cipher.encrypt(scanRequest.toString()))
            val randomNumber = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken()

            PrizePollClient().getApiService().apiCall(token, randomNumber, "ASHWATTHAMA", encryptedData)
                .enqueue(object : Callback<Encrypt> {

                    override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                        try {
                            // A null body, such as on an HTTP error, throws here. The catch then
                            // restores the entry state and shows the prompt dialog, as a
                            // transport failure in onFailure does.
                            val encryptResponse = response.body()!!
                            val decryptedText = String(
                                cipher.decrypt(encryptResponse.encrypt),
                                Charsets.UTF_8
                            )
                            val responce = Gson().fromJson(decryptedText, ScanAndPayResponce::class.java)
                            handleScanResponse(responce)
                        } catch (e: Exception) {
                            resetScanInput()
                            PPCommonDialog(this@ScanAndPayActivity).showPromptDialog()
                        }
                    }

                    // A transport failure returns the form to its entry state so the user can try
                    // again.
                    override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                        resetScanInput()
                        PPCommonDialog(this@ScanAndPayActivity).showPromptDialog()
                    }
                })
        } catch (e: Exception) {
        }
    }


    /**
     * Same encrypt, send and decrypt path as APICall, but with a different action value and
     * saveRequest as the body; the reply is a PaymentStatusResponse for handlePaymentStatus.
     * Unlike APICall, nothing here resets the input.
     */
    fun APICallSave() {
        try {
            val encryptedData =
                PrizePollAesCipher.bytesToHex(cipher.encrypt(saveRequest.toString()))
            val randomNumber = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken()

            PrizePollClient().getApiService().apiCall(token, randomNumber, "KANUDO", encryptedData)
                .enqueue(object : Callback<Encrypt> {
                    override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                        try {
                            // A null body or an undecodable reply falls into the empty catch, so
                            // no dialog appears and the poll simply waits for the next tick.
                            val encryptResponse = response.body()!!
                            val decryptedText = String(
                                cipher.decrypt(encryptResponse.encrypt),
                                Charsets.UTF_8
                            )
                            val paymentResponse =
                                Gson().fromJson(decryptedText, PaymentStatusResponse::class.java)
                            handlePaymentStatus(paymentResponse)
                        } catch (e: Exception) {
                        }
                    }

                    // Only a network failure shows the prompt; the polling timer keeps running and
                    // sends the next request on its next tick.
                    override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                        PPCommonDialog(this@ScanAndPayActivity).showPromptDialog()
                    }
                })
        } catch (e: Exception) {

        }
    }

    /**
     * Stores a refreshed token when the reply carries one, then acts on active. "1" or "0" go to
     * showPaymentResult, "5" logs out and closes every activity in the task, and any other value
     * is ignored.
     */
    fun handlePaymentStatus(response: PaymentStatusResponse) {
        try {
            response.useridtoken
                ?.let { PPPreferences().setToken(it) }

            when (response.active) {
                "1", "0" -> {
                    showPaymentResult(response)
                }

                "5" -> {
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
        } catch (ignored: Exception) {
        }
    }


    companion object {
        /**
         * Kept in the companion, so its value is shared by every instance of this activity rather
         * than reset per screen; the reset and result paths set it false.
         */
        var paymentInProgress: Boolean = false
    }


    /**
     * Shows message in a bottom sheet built from pp_single_action_dialog, with the second text
     * line hidden and the dismiss button wired to a listener. The sheet is forced to full width,
     * content height and the expanded state, so short messages are not cut at the peek height. Any
     * failure, such as a missing view, leaves no sheet and no error.
     */
    fun showErrorSheet(message: String) {
        try {
            // The dismiss listener receives this holder rather than the dialog itself.
            val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
            dialogRef.element = BottomSheetDialog(this, R.style.MyBottomSheet88)
            val dialog = dialogRef.element
            val contentView = LayoutInflater.from(this).inflate(R.layout.pp_single_action_dialog, null)
            dialog.setContentView(contentView)

            val dismissButton: Button = dialog.findViewById(R.id.dismiss)!!
            val textsheet1: TextView = dialog.findViewById(R.id.textsheet1)!!
            val textsheet2: TextView = dialog.findViewById(R.id.textsheet2)!!

            textsheet1.text = message
            textsheet2.visibility = View.GONE
            dismissButton.setOnClickListener(DismissDialogClickListener(dialogRef, 11))

            // Avoids showing a window over an activity that is already finishing.
            if (!isFinishing) {
                dialog.show()
            }

            // the sheet container is the parent of the inflated content
            val bottomSheet = (contentView.parent as? View)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            bottomSheet.setBackgroundResource(R.drawable.bg_round_top_20dp)
            dialog.show()
        } catch (ignored: Exception) {
        }
    }


    var lastTickTime = 0L

    /**
     * Refreshes the stored token if the reply carries one, then sends active "1", "0", "2" or "3"
     * to handleScanStatus. "5" logs the user out and closes every activity in the task. Any other
     * value does nothing and leaves the screen as it was.
     */
    fun handleScanResponse(responce: ScanAndPayResponce) {
        try {
            responce.useridtoken
                ?.let { PPPreferences().setToken(it) }

            when (responce.active) {
                "1", "0", "2", "3" -> {
                    handleScanStatus(responce)
                }

                "5" -> {
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Presses closer than 1000 ms to the last acted-on press are dropped. While paymentInProgress
     * is set, the activity stays open and a wait sheet says the payment is in process; otherwise
     * the default back handling runs. The timestamp updates in both cases, so a quick second press
     * after the sheet appears is dropped too.
     */
    @SuppressLint("SetTextI18n", "MissingSuperCall", "InvalidWakeLockTag")
    override fun onBackPressed() {
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 1000) {
            return
        }
        lastBackPressTime = SystemClock.elapsedRealtime()
        if (paymentInProgress) {
            try {
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                dialogRef.element = BottomSheetDialog(this, R.style.MyBottomSheet88)
                val dialog = dialogRef.element
                val contentView = LayoutInflater.from(this).inflate(R.layout.pp_payment_wait_dialog, null)
                dialog.setContentView(contentView)
                val yesButton: Button = dialog.findViewById(R.id.dismiss)!!
                val information: TextView = dialog.findViewById(R.id.text)!!
                information.text = "Please Wait\n" +
                        "\n" +
                        "Your payment is in process..."

                yesButton.setOnClickListener(DismissDialogClickListener(dialogRef, 10))
                val bottomSheet = (contentView.parent as? View)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.setBackgroundResource(R.drawable.bg_round_top_20dp)
                dialog.show()
            } catch (ignored: Exception) {
            }
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Puts the pay form back in its entry state. It clears paymentInProgress, makes the amount
     * field editable and focusable again, shows the pay button and amount input, and hides the
     * progress views. It runs when the pay request fails or is refused with active "0".
     */
    fun resetScanInput() {
        paymentInProgress = false
        binding.etAmount.isEnabled = true
        binding.etAmount.isFocusable = true
        binding.etAmount.isFocusableInTouchMode = true
        binding.etAmount.isClickable = true
        binding.etAmount.invalidate()
        binding.layoutPay.visibility = View.VISIBLE
        binding.layoutAmountInput.visibility = View.VISIBLE
        binding.layoutProgress.visibility = View.INVISIBLE
        binding.txtProcessing.visibility = View.GONE
    }

    /**
     * Cancels the polling timer if one runs and clears the field, so repeated calls do nothing and
     * a later success reply can start a new timer.
     */
    fun cancelTimer() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }


    /**
     * Acts on active. "1" means the payment was accepted: it stores the share text and earned
     * coins, fills the receipt from the form and the reply, and starts status polling. "0" resets
     * the form fully. Other values ("2" or "3" from handleScanResponse) clear paymentInProgress
     * and swap the progress views for the amount input, leave etAmount's enabled and focus flags
     * and the pay button as they are, and show the reply's information.
     */
    fun handleScanStatus(responce: ScanAndPayResponce) {
        try {
            if (responce.active == "1") {
                shareText = responce.PAYShareText.toString()
                PPPreferences().setEarningCoin(responce.earningPoint.toString())
                binding.tvReceiptRecipientName.text =
                    binding.etRecipientName.text.toString()
                binding.txtPaymentPartner.text =
                    responce.SCANPaymentPartner

                binding.txtTxnId.text =
                    responce.PAYTxnID

                binding.txtDate.text =
                    PPCommonFunction().formatDateOrEmpty(responce.PAYEntryDate)
                // Copies the amount as typed, while txtTotalCoins gets the computed coin cost
                // including any fee.
                binding.txtAmount.text =
                    binding.etAmount.text
                binding.txtTotalCoins.text =
                    "$totalAmount"

                // polls the payment status every 2 seconds, at most 8 times
                if (countDownTimer == null) {
                    // CountDownTimer fires onTick right after start and then every 2000 ms within
                    // the 16000 ms window; the retryCount check caps the requests at 8 whatever
                    // the tick count. Each tick asks for the status of the transaction id shown on
                    // the receipt.
                    countDownTimer = object : CountDownTimer(16000, 2000) {
                        override fun onFinish() {
                            cancelTimer()
                            // With the last status reply missing, the payment is shown as pending.
                            if (paymentStatus != "1") { retryCount = 8; showPaymentResult(PaymentStatusResponse("0", "", "", "", "", "")) }
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            if (retryCount < 8) {
                                // Counted before the request goes out. The reply to the eighth
                                // request therefore already sees 8, and a non-success answer then
                                // shows the pending view.
                                retryCount++
                                saveCoins(binding.txtTxnId.text.toString())
                            }
                        }
                    }.start()
                }

            } else if (responce.active == "0") {
                resetScanInput()
                showErrorSheet(responce.information.toString())
            } else {
                paymentInProgress = false
                binding.layoutAmountInput.visibility = View.VISIBLE
                binding.layoutProgress.visibility = View.INVISIBLE
                binding.txtProcessing.visibility = View.GONE
                showErrorSheet(responce.information.toString())
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Sizes a spacer to the system status bar height and draws content behind a light status bar.
     * It then loads the stored home data for the coin rate and builds one of two layouts from the
     * ShowScanAndPay flag: the pay form when the flag is set, the scan prompt otherwise.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForColorStateLists", "InvalidWakeLockTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanAndPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)

        val layoutParams = binding.statusBarView.layoutParams
        layoutParams.height = statusBarHeight
        binding.statusBarView.layoutParams = layoutParams
        window.statusBarColor = getColor(R.color.title_color)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.layoutAmount.visibility = View.GONE
        binding.layoutNote.visibility = View.GONE
        binding.viewDivider.visibility = View.GONE
        binding.layoutUpiInfo.visibility = View.GONE
        binding.txtScanHint.visibility = View.VISIBLE
        // Parsed from the stored home JSON. Its scanPointsValue is the number of coins charged per
        // unit of amount, and it is also stored as the coin value.
        homeResponse = Gson().fromJson(
            PPPreferences().getHomeData(),
            HomeResponse::class.java
        )
        // strips leading zeros from the entered amount
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only text longer than one character is trimmed, so a lone "0" stays. "007"
                // becomes "7" with the cursor at the end, and "00" becomes empty. setText fires
                // the watchers again, but the new text no longer starts with zero, so this branch
                // does not repeat.
                if (editable != null && editable.startsWith("0") && editable.length > 1) {
                    val trimmed = editable.toString().trimStart('0')
                    binding.etAmount.setText(trimmed)
                    binding.etAmount.setSelection(trimmed.length)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })
        binding.etAmount.requestFocus()
        PPPreferences().setCoinValue(homeResponse.scanPointsValue.toString())
        binding.ivBack.setOnClickListener(ScanAndPayClickListener(this, 0))
        // openScanner sets this flag before starting ScanActivity; here it chooses between the pay
        // form and the scan prompt.
        if (PPPreferences().getBooleanValue("ShowScanAndPay")) {
            binding.layoutAmount.visibility = View.VISIBLE
            binding.layoutNote.visibility = View.VISIBLE
            binding.viewDivider.visibility = View.VISIBLE
            binding.layoutUpiInfo.visibility = View.VISIBLE
            binding.txtScanHint.visibility = View.GONE
            binding.layoutScanPrompt.visibility = View.GONE
            binding.layoutPayForm.visibility = View.VISIBLE
            binding.layoutMain.setBackgroundColor(getColor(R.color.bg_color))

            binding.txtTxnId.setOnClickListener(ScanAndPayClickListener(this, 1))
            binding.layoutShare.setOnClickListener(ScanAndPayClickListener(this, 2))
            try {
                if (!PPCommonFunction().isBlankOrNull(homeResponse.poweredByImageDisplay)) {
                    Glide.with(this).load(homeResponse.poweredByImageDisplay)
                        .into(binding.ivPoweredBy)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (!PPCommonFunction().isBlankOrNull(intent.getStringExtra("upiImage"))) {
                    Glide.with(this).load(intent.getStringExtra("upiImage"))
                        .into(binding.ivUpiImage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Limits the keyboard to digits for the parseInt calls in the amount watcher.
            binding.etAmount.inputType = InputType.TYPE_CLASS_NUMBER
            if (binding.etAmount.text.toString() == "0") {
                if (Integer.parseInt(binding.etAmount.text.toString().trim { it <= ' ' }) > 0) {
                    binding.txtCoinsInfo.visibility = View.INVISIBLE
                }
            }

            // Recipient details, fee and limits come from intent extras. The Int extras fall back
            // to 0 when absent, and a minPayAmountForCharges of 0 means no fee is ever added,
            // because only amounts above zero are costed.
            val upiId = intent.getStringExtra("upiId")
            binding.etUpiId.text = upiId

            val upiName = intent.getStringExtra("name")
            binding.etRecipientName.text = upiName
            charges = intent.getIntExtra("charges", 0)
            minPayAmount = intent.getIntExtra("minPayAmount", 0)
            paymentAmount = intent.getIntExtra("paymentAmount", 0)
            minPayAmountForCharges = intent.getIntExtra("minPayAmountForCharges", 0)
            val homeNote = intent.getStringExtra("homeNote")
            try {
                if (!PPCommonFunction().isBlankOrNull(homeNote)) {
                    // The note HTML is shown with JavaScript, file access and content access
                    // switched off and with no base URL.
                    val webView = findViewById<WebView>(R.id.htmlWebView)
                    webView.settings.javaScriptEnabled = false
                    webView.settings.allowFileAccess = false
                    webView.settings.allowContentAccess = false
                    webView.visibility = View.VISIBLE
                    webView.loadDataWithBaseURL(
                        null,
                        homeNote!!,
                        "text/html",
                        "UTF-8",
                        null
                    );
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.layoutPay.setOnClickListener(ScanAndPayClickListener(this, 3))
            // Recomputes the coin cost on every edit. Empty or zero amounts hide the cost line. An
            // amount above zero is multiplied by scanPointsValue, and the fee is added below
            // minPayAmountForCharges. Example: 50 at 10 coins each, with charges 5 and a threshold
            // of 100, shows "500 Coins + 5 Coins(Fees) = 505 Coins"; 150 shows "1500 Coins" and
            // sets totalAmount to 1500.
            binding.etAmount.addTextChangedListener(object : TextWatcher {
                @SuppressLint("UnsafeOptInUsageError")
                override fun afterTextChanged(editable: Editable) {
                    if (binding.etAmount.text.toString()
                            .trim { it <= ' ' }.length > 0
                    ) {
                        if (Integer.parseInt(
                                binding.etAmount.text
                                    .toString()
                                    .trim { it <= ' ' }) > 0
                        ) {
                            if (binding.etAmount.text.toString()
                                    .contains(".")
                            ) {
                                Toast.makeText(
                                    this@ScanAndPayActivity,
                                    "Please Enter Valid Number",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                if (binding.etAmount.text.toString() == "0") {
                                    binding.txtCoinsInfo.visibility = View.INVISIBLE
                                } else {
                                    binding.txtCoinsInfo.visibility = View.VISIBLE
                                }
                                val amount = Integer.parseInt(
                                    binding.etAmount.text.toString()
                                        .trim { it <= ' ' })
                                val coins = Integer.parseInt(
                                    homeResponse.scanPointsValue.toString()
                                ) * amount
                                var coinsText = coins.toString() + " Coins"
                                totalAmount =
                                    charges +
                                            coins

                                // At or above the threshold, totalAmount is reset to the coins
                                // alone, dropping the fee added just above. Below the threshold,
                                // the fee text appears only when charges is above zero.
                                if (Integer.parseInt(binding.etAmount.text.toString()) < minPayAmountForCharges) {
                                    totalAmount =
                                        coins +
                                                charges
                                    if (charges > 0) {
                                        coinsText += " + " + charges + " Coins(Fees) = " + totalAmount + " Coins"
                                    }
                                } else {
                                    totalAmount = coins
                                }
                                binding.txtCoinsInfo.text =
                                    coinsText + "\nwill be deducted from your wallet."
                            }
                        } else {
                            binding.txtCoinsInfo.visibility = View.INVISIBLE
                        }
                    } else {
                        binding.txtCoinsInfo.visibility = View.INVISIBLE
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }
            })
            // Prefilling the amount runs both watchers, so the cost line and totalAmount are ready
            // before the user types.
            if (paymentAmount > 0) {
                val input = "" + paymentAmount
                binding.etAmount.setText(input)
            }
            binding.etAmount.requestFocus()
            // Puts the cursor after any prefilled digits.
            val length = binding.etAmount.text.length
            binding.etAmount.setSelection(length)
        } else {
            binding.layoutAmount.visibility = View.GONE
            binding.layoutNote.visibility = View.GONE
            binding.viewDivider.visibility = View.GONE
            binding.layoutUpiInfo.visibility = View.GONE
            binding.txtScanHint.visibility = View.VISIBLE
            binding.layoutScanPrompt.visibility = View.VISIBLE
            binding.layoutPayForm.visibility = View.GONE
            // In the scan prompt layout, only the back and scan buttons are wired.
            binding.btnScan.setOnClickListener(ScanAndPayClickListener(this, 4))
        }
    }


    /**
     * The result for cameraRequestCode opens the scanner only when the first permission was
     * granted. An empty result, as from a cancelled request, shows the toast instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner()
            } else {
                Toast.makeText(this, "Allow camera permission!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Sets ShowScanAndPay so that a later onCreate of this activity builds the pay form, then
     * replaces this screen with ScanActivity.
     */
    fun openScanner() {
        PPPreferences().setBooleanValue("ShowScanAndPay", true)
        startActivity(
            Intent(this, ScanActivity::class.java)
        )
        finish()
    }


    /**
     * Active "1" records the success in paymentStatus, logs an event, stops polling and shows the
     * success view. Any other value shows the pending view only once retryCount has reached 8, so
     * earlier non-success replies leave the progress views up while polling goes on. In every case
     * that does not throw, the note is hidden and the done button is wired.
     */
    fun showPaymentResult(response: PaymentStatusResponse) {
        try {
            if (response.active == "1") {
                paymentInProgress = false
                paymentStatus = "1"
                PPCommonFunction().logFeatureEvent(this, "Scan_Pay_Success", "PrizePoll_Scan_Pay_Success")
                cancelTimer()
                binding.layoutProgress.visibility = View.INVISIBLE
                binding.txtProcessing.visibility = View.GONE
                binding.layoutAmountInput.visibility = View.INVISIBLE
                binding.txtStatus.text = "Payment Successful!"
                binding.btnDone.text = "Done"
                binding.layoutPaymentInfo.visibility = View.GONE
                binding.layoutPay.visibility = View.GONE
                binding.layoutResult.visibility = View.VISIBLE
                binding.lottieStatus.setAnimation(R.raw.lottie_success)
                binding.lottieStatus.visibility = View.VISIBLE
                binding.lottieStatus.playAnimation()
            } else {
                if (retryCount == 8) {
                    cancelTimer()
                    paymentInProgress = false
                    binding.txtStatus.text = "Payment is Pending"
                    binding.btnDone.text = "Ok"
                    binding.layoutProgress.visibility = View.INVISIBLE
                    binding.txtProcessing.visibility = View.GONE
                    binding.layoutAmountInput.visibility = View.INVISIBLE
                    binding.layoutPaymentInfo.visibility = View.GONE
                    binding.layoutPay.visibility = View.GONE
                    binding.layoutResult.visibility = View.VISIBLE
                    binding.lottieStatus.setAnimation(R.raw.lottie_pending)
                    binding.lottieStatus.visibility = View.VISIBLE
                    binding.lottieStatus.playAnimation()
                }
            }
            binding.layoutNote.visibility = View.GONE
            binding.btnDone.setOnClickListener(ScanAndPayClickListener(this, 5))
        } catch (ignored: Exception) {
        }
    }


    /**
     * Writes the user id, the transaction reference and a fresh random number into saveRequest,
     * then sends it through APICallSave. Both the timer ticks and onStop call it.
     */
    fun saveCoins(txtrefid: String) {
        try {
            saveRequest.put("HU3WMT7", PPPreferences().getUserId())
            saveRequest.put("EL3CAI8", txtrefid)
            saveRequest.put("KAFUDO", PPCommonFunction().generateRandomNumber().toString())
            APICallSave()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Acts only when the activity is finishing, not when it is merely hidden. Polling stops, and
     * if no success was recorded, one last status request goes out for the receipt's transaction
     * id; its reply may arrive after the screen is gone.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            try {
                cancelTimer()
                if (paymentStatus == "0") {
                    saveCoins(binding.txtTxnId.text.toString())
                }
            } catch (e: Exception) {
            }
        }
    }
}
