/*
 * A single click listener serves several unrelated dialog buttons and chooses its behaviour by
 * mode. The untyped target, dialogRef and data are cast to different types in each branch, so the
 * caller must pass the objects that branch expects. Mode 0 applies a coupon reward on
 * GiveAwayActivity and mode 1 closes the welcome sheet on HomeActivity. Modes 2 and 3 copy screen,
 * offer and link fields into a RedirectDataClass for RedirectClass, and any other mode handles a
 * rating prompt.
 */
package com.valmenex

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog

import earn.prizepoll.android.app.Activity.GiveAwayActivity
import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.GiveAwaySaveResponse.GiveAwaySaveResponse
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass
import earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse.MinimumWithdraw

import kotlin.jvm.internal.Ref

/**
 * In mode 2, target is a HomeResponse, dialogRef is a HomeActivity and data is a Dialog. In the
 * default mode, target is a Ref.IntRef. In every other branch, dialogRef is a Ref.ObjectRef whose
 * element is the BottomSheetDialog.
 */
class DialogButtonClickListener(
    val target: Any?,
    val dialogRef: Any?,
    val data: Any?,
    val mode: Int
) : View.OnClickListener {
    /**
     * Takes dialogRef first and reorders the arguments into the primary constructor, so both forms
     * build the same listener.
     */
    constructor(dialogRef: Ref.ObjectRef<*>, target: Any?, data: Any?, mode: Int) : this(target, dialogRef, data, mode)

    override fun onClick(v: View) {
        if (mode == 0) {
            val giveAwayActivity = target as GiveAwayActivity
            // The coupon field is cleared before the sheet check, so it empties even when no sheet
            // exists.
            giveAwayActivity.binding.edtCouponCode.setText("")
            giveAwayActivity.binding.edtCouponCode.clearFocus()
            // A null element means no sheet was shown. The balance update and dismissal are
            // skipped, but the toast below still appears.
            if ((dialogRef as Ref.ObjectRef<*>).element != null) {
                // The earningPoint from the response is saved as a string and then read back for
                // txtPoints, so the label shows exactly the stored balance.
                PPPreferences().setEarningCoin((data as GiveAwaySaveResponse).earningPoint.toString())
                giveAwayActivity.binding.txtPoints.text = PPPreferences().getEarningCoin()
                ((dialogRef as Ref.ObjectRef<*>).element as BottomSheetDialog).dismiss()
            }
            // The toast reports cOUPONSPOINTSUSER, the coins from this coupon, while the stored
            // balance comes from earningPoint.
            Toast.makeText(
                giveAwayActivity,
                "\uD83C\uDF89 Congratulations! You've earned " + (data as GiveAwaySaveResponse).cOUPONSPOINTSUSER + " Coins! \uD83C\uDFAF",
                Toast.LENGTH_SHORT
            ).show()
            return
        } else if (mode == 1) {
            val homeActivity = target as HomeActivity
            if ((dialogRef as Ref.ObjectRef<*>).element != null) {
                // Any exception from dismissal, the coin refresh or showHomeDialog is dropped, so
                // the flag below is still cleared.
                try {
                    ((dialogRef as Ref.ObjectRef<*>).element as BottomSheetDialog).dismiss()
                    homeActivity.binding.coinText.text = PPPreferences().getEarningCoin()
                    homeActivity.showHomeDialog(data as HomeResponse)
                } catch (e: Exception) {
                }
                // The welcome-points flag is only turned off when the sheet reference was
                // non-null.
                PPPreferences().setWelcomePoints(false)
            }
            return
        } else if (mode == 2) {
            try {
                // If homeDialog is null, the !! throws inside the try. No redirect happens, but
                // the Dialog in data is still dismissed afterwards.
                val homeDialog = (target as HomeResponse).homeDialog!!
                // Each field is passed only when it is non-null and not blank by isBlankOrNull;
                // otherwise it becomes "". For example, a null title becomes Title = "", so
                // RedirectDataClass never gets a null.
                val redirectDataClass = RedirectDataClass(
                    activity = dialogRef as HomeActivity,
                    displayNo = if (homeDialog.screenNo != null && !PPCommonFunction().isBlankOrNull(homeDialog.screenNo)) homeDialog.screenNo else "",
                    OfferId = if (homeDialog.offerId != null && !PPCommonFunction().isBlankOrNull(homeDialog.offerId)) homeDialog.offerId else "",
                    Url = if (homeDialog.url != null && !PPCommonFunction().isBlankOrNull(homeDialog.url)) homeDialog.url else "",
                    Image = if (homeDialog.image != null && !PPCommonFunction().isBlankOrNull(homeDialog.image)) homeDialog.image else "",
                    EventName = if (homeDialog.EventName != null && !PPCommonFunction().isBlankOrNull(homeDialog.EventName)) homeDialog.EventName else "",
                    Title = if (homeDialog.title != null && !PPCommonFunction().isBlankOrNull(homeDialog.title)) homeDialog.title else "",
                    Id = if (homeDialog.id != null && !PPCommonFunction().isBlankOrNull(homeDialog.id)) homeDialog.id else ""
                )
                RedirectClass().redirect(redirectDataClass)
            } catch (e: Exception) {
            }
            (data as Dialog).dismiss()
            return
        } else if (mode == 3) {
            // The sheet is dismissed before the try, so it closes even if building the redirect
            // fails.
            val ppCommonDialog = data as PPCommonDialog
            ((dialogRef as Ref.ObjectRef<*>).element as BottomSheetDialog).dismiss()
            try {
                // target may be null. The safe calls then make every field below "", and the
                // redirect runs with empty values.
                val minimumWithdraw = target as MinimumWithdraw?
                val redirectDataClass2 = RedirectDataClass(
                    activity = ppCommonDialog.activity,
                    displayNo = if (minimumWithdraw?.screenNo != null && !PPCommonFunction().isBlankOrNull(minimumWithdraw.screenNo)) minimumWithdraw.screenNo else "",
                    OfferId = if (minimumWithdraw?.offerId != null && !PPCommonFunction().isBlankOrNull(minimumWithdraw.offerId)) minimumWithdraw.offerId else "",
                    Url = if (minimumWithdraw?.sliderURL != null && !PPCommonFunction().isBlankOrNull(minimumWithdraw.sliderURL)) minimumWithdraw.sliderURL else "",
                    Image = if (minimumWithdraw?.Photos != null && !PPCommonFunction().isBlankOrNull(minimumWithdraw.Photos)) minimumWithdraw.Photos else "",
                    EventName = if (minimumWithdraw?.EventName != null && !PPCommonFunction().isBlankOrNull(minimumWithdraw.EventName)) minimumWithdraw.EventName else "",
                    Title = if (minimumWithdraw?.title != null && !PPCommonFunction().isBlankOrNull(minimumWithdraw.title)) minimumWithdraw.title else "",
                    Id = if (minimumWithdraw?.Id != null && !PPCommonFunction().isBlankOrNull(minimumWithdraw.Id)) minimumWithdraw.Id else ""
                )
                RedirectClass().redirect(redirectDataClass2)
                // Both the success and failure paths return, so nothing after this branch runs for
                // mode 3.
                return
            } catch (e: Exception) {
                return
            }
        } else {
            try {
                // The branch acts only when the IntRef value is at least 4. For a value of 3
                // nothing happens and the sheet stays open.
                if ((target as Ref.IntRef).element >= 4) {
                    ((dialogRef as Ref.ObjectRef<*>).element as BottomSheetDialog).dismiss()
                    val dialog = data as PPCommonDialog
                    // With a network connection, the "isRateus" preference is cleared and the
                    // store page opens. Without one, the info dialog is shown instead.
                    if (PPCommonFunction().isNetworkConnected(dialog.activity)) {
                        val edit = PPPreferences().preferences.edit()
                        edit.putBoolean("isRateus", false)
                        // apply() writes the preference asynchronously and does not wait for the
                        // disk write.
                        edit.apply()
                        // ACTION_VIEW on the store URI lets the system pick a store app or browser
                        // to open the listing.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=earn.prizepoll.android.app")
                        )
                        dialog.activity.startActivity(intent)
                        // Returning here keeps the info dialog from appearing after the store page
                        // has opened.
                        return
                    }
                    PPCommonDialog(dialog.activity).showInfoDialog()
                }
            } catch (e: Exception) {
            }
        }
    }
}
