/*
 * Handles a click on one coupon row, picked by position in the adapter's coupon list, in one of
 * two ways chosen by action. Action 0 copies the coupon's code to the system clipboard and shows a
 * short toast. Any other value reads the coupon's redirect fields, turns null or blank ones into
 * empty strings, and passes them to RedirectClass. The activity held by the adapter is the context
 * for the clipboard service, the toast and the redirect.
 */
package com.valmenex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import earn.prizepoll.android.app.Adapter.CouponCodeAdapter
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPResponse.GiveAwayResponse.GiveCouponCode
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass

class CouponClickListener(
    val adapter: CouponCodeAdapter,
    val position: Int,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The !! and the cast throw if the list is null or the item is not a
                // GiveCouponCode; this branch has no try, so those errors leave onClick.
                val codeText = (adapter.couponCodes!!.get(position) as GiveCouponCode)
                    .giveCouponCode
                val clipboardManager = adapter.activity
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // The "text" label is only the clip's description; the pasted content is codeText.
                val clipData = ClipData.newPlainText("text", codeText)
                clipboardManager.setPrimaryClip(clipData)

                Toast.makeText(
                    adapter.activity,
                    "Ninja Code copied to clipboard",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Any failure in this branch is swallowed, whether a cast failure or an error
                // thrown by redirect, so the click then simply does nothing.
                try {
                    val couponItem = adapter.couponCodes?.get(position) as GiveCouponCode?

                    val displayNo = couponItem?.displayNo?.let {
                        PPCommonFunction()
                        // Values that isBlankOrNull accepts become "", the same as null.
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val offerId = couponItem?.offerId?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val sliderURL = couponItem?.sliderURL?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val digitalicon = couponItem?.digitalicon?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val eventName = couponItem?.EventName?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val couponTitle = couponItem?.couponTitle?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val godId = couponItem?.godId?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""

                    // RedirectDataClass takes its fields by position, so the argument order here
                    // must match its constructor.
                    val redirectObj = RedirectClass()
                    redirectObj.redirect(
                        RedirectDataClass(
                            adapter.activity,
                            displayNo,
                            offerId,
                            sliderURL,
                            digitalicon,
                            eventName,
                            couponTitle,
                            godId
                        )
                    )
                } catch (ignored: Exception) {
                    // ignore
                }
            }
        }
    }
}
