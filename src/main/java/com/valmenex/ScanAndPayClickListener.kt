/*
 * Handles every click on a scan-and-pay screen through one listener, whose action is fixed by the
 * integer flg passed at construction. Depending on flg, it goes back, copies the transaction id,
 * fills the receipt views, validates a payment and opens a confirmation sheet, or opens the camera
 * scanner. There is no state of its own: it reads and writes the activity's view binding and
 * public fields such as homeResponse, paymentStatus, minPayAmount, charges and totalAmount. Those
 * must already be set when the click arrives. Slider taps go to DispatchingCallback, the confirm
 * button goes to ScanPayClickHandler, and the delayed receipt step goes to UtilityRunnable.
 */
package com.valmenex

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import earn.prizepoll.android.app.Activity.ScanAndPayActivity
import earn.prizepoll.android.app.CustomViews.RecyclerViewPager
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PPConstants
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.HomeResponse.ScanAndPaySlider
import earn.prizepoll.android.app.R

import kotlin.jvm.internal.Ref

/**
 * One instance is made per button, each with its own flg: 0 goes back, 1 copies, 2 fills the
 * receipt, 3 pays and 4 scans. Any other value finishes the activity.
 */
class ScanAndPayClickListener(val activity: ScanAndPayActivity, val flg: Int) :
    View.OnClickListener {

    /**
     * The clicked view v is never read, so the branch depends only on flg.
     */
    override fun onClick(v: View) {
        when(flg) {
            0 -> {
                // Routes through the activity's back handling rather than finishing it directly,
                // so any back logic the activity has still runs.
                activity.onBackPressed()
            }
            1 -> {
                try {
                    // Copies only when a transaction id is present, so an empty field leaves the
                    // clipboard untouched and shows no toast.
                    if (activity.binding.txtTxnId.text.isNotEmpty()) {
                        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // "Copied Text" is only the clip's label; the clipboard content is the
                        // transaction id string.
                        val clipData = ClipData.newPlainText("Copied Text",
                            activity.binding.txtTxnId.text.toString())
                        clipboardManager.setPrimaryClip(clipData)
                        Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val imgPoweredBy = activity.findViewById<View>(R.id.img_powered_by) as ImageView
                val imgAppLogo = activity.findViewById<View>(R.id.img_app_logo) as ImageView
                try {
                    // A blank or null powered-by URL hides the image instead of asking Glide to
                    // load nothing.
                    if (PPCommonFunction().isBlankOrNull(activity.homeResponse.poweredByImageDisplay)) {
                        imgPoweredBy.visibility = View.GONE
                    } else {
                        Glide.with(activity).load(activity.homeResponse
                            .poweredByImageDisplay)
                            .into(imgPoweredBy)
                    }
                    imgPoweredBy.invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // Reuses the drawable already shown in the screen's logo view, so the receipt
                    // logo needs no separate load.
                    imgAppLogo.setImageDrawable(activity.binding.ivAppLogo.drawable)
                    imgAppLogo.invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only the exact string "1" counts as success; any other value, including null,
                // gets the error icon.
                activity.binding.ivStatus.setImageResource(
                    if (activity.paymentStatus == "1") {
                        R.drawable.ic_done_wrapper_01
                    } else {
                        R.drawable.ic_error
                    }
                )
                // Copies the entered and scanned values into their receipt counterparts, so the
                // receipt reflects the form as it is at the moment of the click.
                activity.binding.tvReceiptRecipientName.text = activity.binding.etRecipientName.text
                activity.binding.tvReceiptInfo.text = activity.binding.tvSourceInfo.text

                activity.binding.tvReceiptCopyText.text = activity.binding.txtTxnId.text
                activity.binding.tvReceiptUpiId.text = activity.binding.etUpiId.text
                // Prefixes the rupee sign to the raw text, so an entered "250" shows as "₹ 250".
                activity.binding.txtAmount.text = "₹ " + activity.binding.etAmount.text
                activity.binding.tvReceiptDetail.text = activity.binding.tvSourceDetail.text

                activity.binding.tvReceiptExtra.text = activity.binding.tvSourceExtra.text
                try{
                    // Posted on the main looper one second later, after all receipt fields above
                    // have been filled, so UtilityRunnable with 19 sees the finished receipt.
                    Handler(Looper.getMainLooper()).postDelayed(
                        UtilityRunnable(activity,19),
                        1000)
                } catch (e: Exception){e.printStackTrace()}
            }
            3 -> {
                // Trimming with it <= ' ' strips spaces and control characters. The checks run in
                // order (UPI id, then name, then amount), and only the first failure is reported.
                if (activity.binding.etUpiId.text.toString().trim { it <= ' ' }
                        .length == 0
                ) {
                    Toast.makeText(
                        activity, "UPI Id can not be blank",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (activity.binding.etRecipientName.text.toString().trim { it <= ' ' }
                        .length == 0) {
                        Toast.makeText(
                            activity, "Recipient name can not be blank",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                else if (PPCommonFunction().isBlankOrNull(
                        activity.binding.etAmount.text.toString().trim { it <= ' ' }) ||
                    activity.binding.etAmount.text.toString().trim { it <= ' ' }.toInt() <= 0) {
                    // Reached when the amount is blank or parses to zero or less. toInt() throws
                    // NumberFormatException on text such as "12.5", and these checks sit outside
                    // any try in this method.
                    Toast.makeText(activity, "Please Enter Amount", Toast.LENGTH_SHORT).show()
                    activity.binding.etAmount.requestFocus()
                    } else if (activity.binding.etAmount.text.toString()
                        .trim { it <= ' ' }.toInt() < activity.minPayAmount)
                        // Example: with minPayAmount 10 and an amount of 5, the sheet reads
                        // "Payment should be minimum 10Rs.", with no space before Rs.
                        activity.showErrorSheet("Payment should be minimum " +
                                activity.minPayAmount + "Rs.")
                        else {
                            var dialogError: BottomSheetDialog
                            // Uses the activity.totalAmount value already stored when the click
                            // arrives; the confirmation branch below recomputes it only
                            // afterwards. getEarningCoin()!! runs before the try, so a null there
                            // is not caught. Example: 500 coins with totalAmount 520 gives -20,
                            // which opens the insufficient-balance sheet.
                            val balance = PPPreferences().getEarningCoin()!!.toInt() - activity.totalAmount
                            try {
                                if (balance < 0) {
                                    // The insufficient-balance sheet shows a fixed message and,
                                    // when available, a slider of scan-and-pay items.
                                    dialogError = BottomSheetDialog(activity, R.style.BottomSheetDialog)
                                    val sheetView = LayoutInflater.from(activity).inflate(
                                            R.layout.pp_bottom_sheet_withdraw_insufficent_balance,
                                            null)
                                    dialogError.setContentView(sheetView)
                                    val btnClosePopup: Button =
                                        dialogError.findViewById(R.id.btn_ok)!!
                                    val alMessage: TextView =
                                        dialogError.findViewById(R.id.text_amt)!!
                                    alMessage.text =
                                        "you don't have enough Coins to withdraw. Earn more Coins and then try again."
                                    val ppDataViewPager: RecyclerViewPager =
                                        dialogError.findViewById(R.id.recycler_view)!!
                                    val onBoardingLayout: RelativeLayout =
                                        dialogError.findViewById(R.id.onBoarding_layout_recycler)!!
                                    try {
                                        // The slider appears only for a non-null, non-empty list.
                                        // Clearing before addAll keeps the pager from holding
                                        // entries left from an earlier opening.
                                        if (activity.homeResponse.scanAndPaySlider != null &&
                                            activity.homeResponse.scanAndPaySlider.size > 0) {
                                            onBoardingLayout.visibility = View.VISIBLE
                                            ppDataViewPager.sliderList.clear()
                                            ppDataViewPager.sliderList.addAll(activity.homeResponse.scanAndPaySlider as ArrayList<ScanAndPaySlider>)
                                            ppDataViewPager.refreshItems()
                                            // A tap on a slider item is handed to
                                            // DispatchingCallback in mode 0 with the tapped
                                            // position.
                                            ppDataViewPager.setOnItemClickListener { position ->
                                                DispatchingCallback(activity, 0).onItemClick(position)
                                            }
                                        } else {
                                            onBoardingLayout.visibility = View.GONE
                                        }
                                    } catch (e: Exception){}
                                    btnClosePopup.setOnClickListener {
                                        if (dialogError != null){
                                                dialogError.dismiss()
                                        }}
                                        if (!activity.isFinishing) {
                                            dialogError.show()
                                        }
                                        // sheetView.parent is the sheet container only after
                                        // setContentView has attached the layout. Forcing the
                                        // expanded state with auto peek height shows the whole
                                        // message without a drag.
                                        val bottomSheet =
                                        sheetView.parent as View
                                        var behavior: BottomSheetBehavior<View>? =
                                        BottomSheetBehavior.from(
                                        bottomSheet)
                                        behavior!!.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                                        behavior.isHideable = true
                                        behavior.state = BottomSheetBehavior.STATE_EXPANDED

                                        bottomSheet.layoutParams.width =
                                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                                        bottomSheet.layoutParams.height =
                                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                                        bottomSheet.setBackgroundResource(R.drawable
                                            .round_corner_yellow_10)
                                        dialogError.show()
                                    } else {

                                        // This sheet confirms the coin deduction. Because it is
                                        // not cancelable, only OK or Cancel can close it.
                                        dialogError = BottomSheetDialog(activity, R.style.BottomSheetDialog)

                                        val sheetView = LayoutInflater.from(activity).inflate(
                                                R.layout.pp_bottom_sheet_coin_deduct_popup,
                                                null
                                            )
                                        dialogError.setContentView(sheetView)
                                        dialogError.setCancelable(false)
                                        // The nested else branches below leave message null. The
                                        // earlier checks already rejected blank and non-positive
                                        // amounts, so on this path the amount is positive.
                                        var message: String? = null
                                        val alMessage: TextView? =
                                            dialogError.findViewById(R.id.text_message)
                                        if (activity.binding.etAmount.text.toString().trim { it <= ' ' }
                                                .length > 0) {
                                            if (activity.binding.etAmount.text.toString()
                                                    .trim { it <= ' ' }.toInt() > 0
                                            ) {
                                                activity.binding.tvDeductMessage.visibility = View.VISIBLE
                                                // Coins equal the amount times scanPointsValue.
                                                // Example: an amount of 100 with a points value of
                                                // 10 gives 1000 Coins.
                                                val scanAmount =
                                                    activity.binding.etAmount.text.toString()
                                                        .trim { it <= ' ' }.toInt() * activity.homeResponse
                                                        .scanPointsValue.toString().toInt()
                                                message = "$scanAmount Coins"
                                                // Amounts below minPayAmountForCharges add the fee.
                                                // Example: 1000 coins and charges 5 set totalAmount
                                                // to 1005, and the message becomes "1000 Coins + 5
                                                // Coins(Fees) = 1005 Coins". At or above the
                                                // threshold, totalAmount is just scanAmount and no
                                                // fee text appears.
                                                if (activity.binding.etAmount.text.toString()
                                                        .trim { it <= ' ' }.toInt() < activity.minPayAmountForCharges) {
                                                    activity.totalAmount =
                                                        scanAmount + activity.charges
                                                    var totalCoins = activity.totalAmount
                                                    var chargesMessage =
                                                        message + " + " + activity.charges + " Coins(Fees) = " + totalCoins + " Coins"
                                                    message =  if (activity.charges > 0)
                                                    chargesMessage else message } else
                                                    {
                                                        activity.totalAmount = scanAmount
                                                    }
                                                    // The same text goes to tvDeductMessage as plain
                                                    // text. Html.fromHtml below treats the "\n" as
                                                    // whitespace, so in the sheet both parts run on one
                                                    // line.
                                                    message =
                                                        message + "\n" + "will be deducted from your wallet."
                                                    activity.binding.tvDeductMessage.text = message
                                            } else {
                                                activity.binding.tvDeductMessage.visibility = View.GONE
                                            }
                                        } else {
                                            activity.binding.tvDeductMessage.visibility = View.GONE
                                    }
                                    alMessage!!.text = Html.fromHtml(message)
                                    // The dialog is wrapped in a Ref.ObjectRef holder so the
                                    // handler in mode 1 receives a reference to this sheet.
                                    var tvOK: AppCompatButton =
                                        dialogError.findViewById(R.id.tv_ok)!!
                                    // OK sends the payment (ScanPayClickHandler dismisses the sheet).
                                    tvOK.setOnClickListener(
                                        ScanPayClickHandler(activity, Ref.ObjectRef<BottomSheetDialog>().apply { element = dialogError }, 1)
                                    )

                                    var tvCancel: AppCompatButton =
                                        dialogError.findViewById(R.id.tv_cancel)!!
                                    // Cancel turns the form into a failed receipt. Each source
                                    // value is moved into its receipt view before the source is
                                    // cleared; reversing the order would copy empty text.
                                    tvCancel.setOnClickListener {
                                        if (dialogError != null) {
                                            dialogError.dismiss()
                                            activity.binding.layoutResult.visibility = View.VISIBLE
                                            activity.binding.tvReceiptDetail.text = activity.binding.tvSourceDetail.text
                                            activity.binding.tvReceiptExtra.text = activity.binding.tvSourceExtra.text
                                            activity.binding.tvSourceExtra.text = ""
                                            activity.binding.tvSourceDetail.text = ""
                                            // The receipt shows the scanned UPI id; the shown one is
                                            // cleared just below.
                                            activity.binding.tvReceiptCopyText.text = activity.intent.getStringExtra("upiId")
                                            // The receipt's UPI id line mirrors the copy text just
                                            // set, so both show the scanned id.
                                            activity.binding.tvReceiptUpiId.text = activity.binding.tvReceiptCopyText.text
                                            activity.binding.txtTxnId.text = ""
                                            activity.binding.etUpiId.text = ""
                                            activity.binding.ivStatus.setImageResource(R.drawable
                                                .ic_red_cross_icon)
                                            // On cancel, the recipient-name line shows the
                                            // failed-transaction status constant instead of a
                                            // name.
                                            activity.binding.tvReceiptRecipientName.text =PPConstants.PP_TRNSACTIONSTATUS_FAILED
                                            activity.binding.tvReceiptInfo.text = activity.binding.tvSourceInfo.text
                                            activity.binding.tvSourceInfo.text = ""
                                            activity.binding.etRecipientName.text = ""
                                        }
                                        }
                                    // Same sheet setup as the insufficient-balance case: it must
                                    // run after setContentView so that the parent exists, then it
                                    // expands the sheet to full width with wrapped height.
                                    val bottomSheet =
                                        sheetView.parent as View
                                    var behavior: BottomSheetBehavior<View>? =
                                        BottomSheetBehavior.from(
                                            bottomSheet
                                        )
                                    behavior!!.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                                    behavior.isHideable = true
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                                    bottomSheet.layoutParams.width =
                                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                                    bottomSheet.layoutParams.height =
                                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                                    bottomSheet.setBackgroundResource(
                                        R.drawable.round_corner_yellow_10
                                    )
                                    dialogError.show()
                                }
                            } catch (e:Exception){}
            }
            }
            4 -> {
                // The scanner opens directly only if camera permission is already granted.
                // Otherwise the system request is sent with activity.cameraRequestCode, and its
                // result arrives in the activity's permission callback.
                if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED){
                        activity.requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        activity.cameraRequestCode
                    ) } else{
                        activity.openScanner()
                }
            }
            else -> {
                // Any flg outside 0 to 4 closes the activity outright, with no back handling.
                activity.finish()
            }
        }
    }
}
