/*
 * Handles three buttons of the payment details screen by mode: 0 copies the shown mobile number to
 * the clipboard, 1 closes the screen, and any other value builds and shares an image of a receipt
 * card. The sharing path fills the card's views from the activity's binding and responses and
 * loads an optional logo. One second later it captures the card as a bitmap, saves it and shares
 * it with the activity's share text. Without network, the sharing mode only shows the info dialog.
 */
package com.valmenex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide

import earn.prizepoll.android.app.Activity.PaymentDetailsActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.R

class PaymentDetailsClickListener(
    private val activity: PaymentDetailsActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                try {
                    // An empty number copies nothing and shows no toast. Clipboard errors are
                    // printed and otherwise ignored.
                    if (activity.binding.tvMobileNo.text.isNotEmpty()) {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", activity.binding.tvMobileNo.text))
                        Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                activity.onBackPressed()
                activity.finish()
            }
            else -> {
                when (PPCommonFunction().isNetworkConnected(activity)) {
                    true -> {
                        val imgMainLogo = activity.findViewById<ImageView>(R.id.imgMainLogo)
                        val imgPaymentIcon = activity.findViewById<ImageView>(R.id.imgPaymentIcon)
                        try {
                            // With a blank or null logo URL the view is hidden, so the captured
                            // card has no logo. Glide loads the image asynchronously, so it may
                            // not be drawn yet when this returns.
                            if (!PPCommonFunction().isBlankOrNull(activity.homeResponse.poweredByImageDisplay)) {
                                Glide.with(activity)
                                    .load(activity.homeResponse.poweredByImageDisplay)
                                    .into(imgMainLogo)
                            } else {
                                imgMainLogo.visibility = View.GONE
                            }
                            imgMainLogo.invalidate()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            // The icon reuses the drawable already shown on the details screen
                            // instead of loading the image again.
                            imgPaymentIcon.setImageDrawable(activity.binding.ivUpiPhotos.drawable)
                            imgPaymentIcon.invalidate()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val txtTransaction = activity.findViewById<TextView>(R.id.txtTransaction)
                        val txtUPIId = activity.findViewById<TextView>(R.id.txtUPIId)
                        val txtUPIName = activity.findViewById<TextView>(R.id.txtUPIName)
                        val txtMobileNo = activity.findViewById<TextView>(R.id.txtMobileNo)
                        val txtDetails = activity.findViewById<TextView>(R.id.txtDetails)
                        val txtAmount = activity.findViewById<TextView>(R.id.txtAmount)
                        val txtDateTime = activity.findViewById<TextView>(R.id.txtDateTime)
                        val relativeCard = activity.findViewById<LinearLayout>(R.id.relativeView)
                        val ivStatus = activity.findViewById<ImageView>(R.id.imgStatus)

                        // Only the exact string "1" selects status_1. Any other status, including
                        // null, shows status_2.
                        val status = if (activity.paymentStatus == "1") R.drawable.status_1 else R.drawable.status_2
                        ivStatus.setImageResource(status)
                        txtDetails.text = activity.binding.tvTitle.text
                        txtUPIName.text = activity.binding.tvFromNo.text
                        txtUPIId.text = activity.binding.tvMobileNo.text
                        // The mobile number comes from the payment response's iNFOPayment, while
                        // the other texts are copied from the binding.
                        txtMobileNo.text = activity.PaymentDetailsresponce.iNFOPayment!!.mobileNo
                        // The amount is prefixed with the rupee sign and a space, so 500 becomes
                        // "₹ 500".
                        txtAmount.text = "₹ " + activity.binding.tvAchivedAmount.text
                        txtTransaction.text = activity.binding.tvTxtId.text
                        txtDateTime.text = activity.binding.tvDateAndTime.text

                        try {
                            // The capture runs on the main thread after 1000 ms, so the views set
                            // above are drawn into the bitmap, and so is the logo if Glide has
                            // finished by then. This try only guards the posting, not the delayed
                            // capture itself.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // The card is drawn to a bitmap, saved and shared with the payment's
                                // share text.
                                PPCommonFunction.shareImage(activity, PPCommonFunction.saveScreenshot(activity, PPCommonFunction.captureView(
                                    activity,
                                    relativeCard, Color.WHITE)), activity.shareText.toString()
                                )
                            }, 1000)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> PPCommonDialog(activity).showInfoDialog()
                }
            }
        }
    }
}
