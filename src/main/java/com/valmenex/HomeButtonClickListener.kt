/*
 * Handles taps on home-screen entries by building a RedirectDataClass from one group of
 * HomeResponse fields and passing it to RedirectClass. Mode 0 uses the home dialog's fields, mode
 * 1 the hot-offers fields with a one-second tap guard and a network check, and any other mode the
 * scan-and-pay fields. Blank or null fields become empty strings through emptyNull, and each
 * redirect swallows its exceptions.
 */
package com.valmenex

import android.os.SystemClock
import android.view.View
import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeDialog
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass

/** Returns the value, or [default] when it is null or counted as empty. */
private fun String?.emptyNull(default: String = ""): String =
    this?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: default

class HomeButtonClickListener(@JvmField val response: HomeResponse, @JvmField val activity: HomeActivity, @JvmField val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> try {
                // A null homeDialog throws here and is swallowed by the catch, so the tap does
                // nothing.
                val homeDialog: HomeDialog = response.homeDialog!!
                RedirectClass().redirect(RedirectDataClass(activity, homeDialog.screenNo.emptyNull(), homeDialog.offerId.emptyNull(), homeDialog.url.emptyNull(), homeDialog.image.emptyNull(), homeDialog.EventName.emptyNull(), homeDialog.title.emptyNull(), Id = homeDialog.id.emptyNull()))
            } catch (ignored: Exception) {
            }
            1 -> {
                // Example: with the last accepted tap at 5000 ms, a tap at 5600 is ignored without
                // moving elapsedTime, so a tap at 6000 passes.
                if (SystemClock.elapsedRealtime() - activity.elapsedTime >= 1000) {
                activity.elapsedTime = SystemClock.elapsedRealtime()
                if (PPCommonFunction().isNetworkConnected(activity)) {
                    try {
                        // A blank hot-offers screen number falls back to "111"; the other fields
                        // fall back to empty.
                        RedirectClass().redirect(RedirectDataClass(activity, response.hotOffersScreenNumber.emptyNull("111"), response.hotOffersofferId.emptyNull(), response.hotOfferssliderURL.emptyNull(), response.hotOffersphotos.emptyNull(), response.hotOffersEventName.emptyNull(), response.homeOffersTitle.emptyNull(), Id = response.hotOffersId.emptyNull()))
                    } catch (ignored: Exception) {
                    }
                } else PPCommonDialog(activity).showInfoDialog()
            }
        }
            else -> try {
                RedirectClass().redirect(RedirectDataClass(activity, response.scanAndPayDisplayNumber.let {
                    it.emptyNull()
                }, response.scanAndPayofferId.emptyNull(), response.scanAndPaysliderURL.emptyNull(), response.scanAndPayphotos.emptyNull(), response.scanAndPayEventName.emptyNull(), response.scanAndPayTitle.emptyNull(), Id = response.scanAndPayId.emptyNull()))
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Fixes mode to 1, the hot-offers path.
     */
    constructor(activity: HomeActivity, response: HomeResponse) : this(response, activity, 1)

}
