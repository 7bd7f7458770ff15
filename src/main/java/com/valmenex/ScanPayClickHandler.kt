/*
 * Handles two actions in the scan-and-pay flow, chosen by kind: kind 0 opens the hot offer, and
 * any other kind submits the payment. Both dismiss the bottom sheet held in dialogRef, so its
 * element must be a BottomSheetDialog or the cast throws. Kind 0 reads seven hot-offer fields from
 * homeResponse, turns absent or blank ones into empty strings, and passes them to RedirectClass in
 * a fixed order. The payment path uses a one-second guard on activity.lastTickTime and checks the
 * network. It then locks and hides the form, sets the static paymentInProgress flag, fills
 * activity.scanRequest from the form and preferences, and calls APICall.
 */
package com.valmenex

import android.os.SystemClock
import android.view.View
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog

import earn.prizepoll.android.app.Activity.ScanAndPayActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass

import kotlin.jvm.internal.Ref

class ScanPayClickHandler(val activity: ScanAndPayActivity, val dialogRef: Ref.ObjectRef<*>, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The dismiss is skipped while the activity is finishing, but the redirect below
                // still runs.
                if (!activity.isFinishing) (dialogRef.element as BottomSheetDialog).dismiss()
                try {
                    val hotOffer = activity.homeResponse

                    // Any value that isBlankOrNull accepts becomes null inside let, so ?: turns
                    // both that value and a null field into "". A field such as "3" is passed
                    // through unchanged.
                    val screen = hotOffer.hotOffersScreenNumber?.let {
                        PPCommonFunction().run { if (PPCommonFunction.isBlankOrNull(it)) null else it }
                    } ?: ""

                    val offerId = hotOffer.hotOffersofferId?.let {
                        PPCommonFunction().run { if (PPCommonFunction.isBlankOrNull(it)) null else it }
                    } ?: ""

                    val sliderURL = hotOffer.hotOfferssliderURL?.let {
                        PPCommonFunction().run { if (PPCommonFunction.isBlankOrNull(it)) null else it }
                    } ?: ""

                    val photos = hotOffer.hotOffersphotos?.let {
                        PPCommonFunction().run { if (PPCommonFunction.isBlankOrNull(it)) null else it }
                    } ?: ""

                    val eventName = hotOffer.hotOffersEventName?.let {
                        PPCommonFunction().run { if (PPCommonFunction.isBlankOrNull(it)) null else it }
                    } ?: ""

                    val title = hotOffer.hotOffersTitle?.let {
                        PPCommonFunction().run { if (PPCommonFunction.isBlankOrNull(it)) null else it }
                    } ?: ""

                    val hotOfferId = hotOffer.hotOffersId?.let {
                        PPCommonFunction().run { if (PPCommonFunction.isBlankOrNull(it)) null else it }
                    } ?: ""

                    // The arguments are positional, so their order must match the
                    // RedirectDataClass constructor: screen, offer id, slider URL, photos, event
                    // name, title, then hot offer id.
                    RedirectClass().redirect(
                        RedirectDataClass(
                            activity,
                            screen,
                            offerId,
                            sliderURL,
                            photos,
                            eventName,
                            title,
                            hotOfferId
                        )
                    )

                } catch (e: Exception) {
                }
            }
            else -> {
                // This uses the same one-second guard as other buttons, keyed on the activity's
                // lastTickTime. Taps 500 ms apart submit once, and taps 1500 ms apart submit
                // twice.
                val now = SystemClock.elapsedRealtime()
                // ignore taps within one second of the previous one
                if (now - activity.lastTickTime >= 1000) {
                    activity.lastTickTime = SystemClock.elapsedRealtime()
                    if (!PPCommonFunction().run { PPCommonFunction.isNetworkConnected(activity) }) {
                        // When offline, only a toast appears, and the sheet and form stay as they
                        // were.
                        Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show()
                    } else {
                        (dialogRef.element as BottomSheetDialog).dismiss()
                        // Disabling and unfocusing the amount field stops the user from editing it
                        // while the payment is pending.
                        activity.binding.etAmount.apply { isEnabled = false; isFocusable = false; invalidate() }
                        activity.binding.layoutPay.visibility = View.GONE
                        activity.binding.txtCoinsInfo.visibility = View.GONE
                        // INVISIBLE keeps the input area's space in the layout, while GONE removes
                        // the pay button and coin info entirely.
                        activity.binding.layoutAmountInput.visibility = View.INVISIBLE
                        activity.binding.layoutProgress.visibility = View.VISIBLE
                        activity.binding.layoutPayForm.invalidate()
                        activity.binding.txtProcessing.visibility = View.VISIBLE
                        // paymentInProgress lives on the companion object, so every
                        // ScanAndPayActivity instance sees this same flag.
                        ScanAndPayActivity.paymentInProgress = true

                        val upiId = activity.binding.etUpiId.text.toString().trim { it <= ' ' }
                        val enteredAmount = activity.binding.etAmount.text.toString().trim { it <= ' ' }
                        // The amount sent is activity.totalAmount, which is separate from the
                        // typed enteredAmount, and charges is sent as a field of its own.
                        val amount = activity.totalAmount.toString()
                        val note = activity.binding.etNote.text.toString().trim { it <= ' ' }
                        val charges = activity.charges.toString()

                        // The activity's own scanRequest is filled in place. APICall runs
                        // only if every put before it succeeded.
                        val requestBody = activity.scanRequest
                        try {
                            requestBody.put("LZ9SOR3", upiId)
                            requestBody.put("YK8AFB1", enteredAmount)
                            requestBody.put("QE8EUZ9", amount)
                            requestBody.put("BP1AMD3", note)
                            requestBody.put("XX6FDO1", "")
                            requestBody.put("BB4ZTA8", charges)
                            // The user id, token, ad id and device name are read from preferences
                            // at tap time, not when the screen opened.
                            requestBody.put("AY5EIP0", PPPreferences().getUserId())
                            requestBody.put("LT2WXQ1", PPPreferences().getToken())
                            requestBody.put("HH1OLG6", PPPreferences().getAdId())
                            requestBody.put("PH2DRH0", PPPreferences().getDeviceName())
                            requestBody.put("IV9QTU8", PPPreferences().getAdId())
                            // The random number is sent as a string, so each submission carries a
                            // freshly generated value.
                            requestBody.put("OMFSOG4", PPCommonFunction().run { PPCommonFunction.generateRandomNumber().toString() })
                            activity.APICall()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
