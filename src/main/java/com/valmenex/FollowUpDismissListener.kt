/*
 * Runs a follow-up when a dialog is dismissed, choosing the path by mode. Mode 0 treats target as
 * a HomeResponse and payload as the HomeActivity, and either opens the home grid dialog or asks
 * for notification permission. Any other mode treats target as a WithdrawalTypeListActivity and
 * payload as a WithdrawResponse, stores the returned earning points and refreshes the points
 * label, and may then open a rate-us bottom sheet. That sheet's rating and button listeners are
 * handed shared Ref holders, so a value one listener records is the same object the other reads.
 */
package com.valmenex

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.Activity.WithdrawalTypeListActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.WithdrawResponse.WithdrawResponse
import earn.prizepoll.android.app.R
import kotlin.jvm.internal.Ref

/**
 * The types of target and payload must match mode; the casts are not inside a try, so a mismatch
 * throws out of onDismiss.
 */
class FollowUpDismissListener(@JvmField val mode: Int, @JvmField val target: Any, @JvmField val payload: Any) : DialogInterface.OnDismissListener {

    override fun onDismiss(p0: DialogInterface?) {
        when (mode) {
            0 -> {
                val response = target as HomeResponse
                try {
                    val homeActivity = payload as HomeActivity
                    // The grid dialog opens only when the flag is non-blank and exactly "1"; any
                    // other value, such as "true", falls through to the permission request.
                    if (!PPCommonFunction().isBlankOrNull(response.bottomSheetVisibility) && response.bottomSheetVisibility.equals("1", false)) PPCommonDialog(homeActivity).showHomeGridDialog(response.homebottomGrid, response) else
                        homeActivity.requestNotificationPermission()
                } catch (ignored: Exception) {
                }


            }
            else -> {
        val withdrawalListActivity = target as WithdrawalTypeListActivity
        val response = payload as WithdrawResponse
        // A missing isRateus preference counts as true, so the sheet is offered unless that key
        // has been stored as false.
        if (PPPreferences().preferences.getBoolean("isRateus", true) && withdrawalListActivity.withdrawRate == "1") {
            // When the activity is finishing, neither the points update nor the sheet happens on
            // this branch.
            if (!withdrawalListActivity.isFinishing) {
                if (!PPCommonFunction().isBlankOrNull(response.earningPoint.toString())) {
                    PPPreferences().setEarningCoin(response.earningPoint.toString())
                    // The label is read back from preferences, so it shows the stored value rather
                    // than the raw response field.
                    withdrawalListActivity.binding.txtPoints.text = PPPreferences().getEarningCoin()
                }

                val ppCommonDialog = PPCommonDialog(withdrawalListActivity)

                try {
                    // Holding the dialog in an ObjectRef lets the click listeners created below
                    // reach this same instance.
                    val sheetRef = Ref.ObjectRef<BottomSheetDialog>()
                    sheetRef.element = BottomSheetDialog(
                        withdrawalListActivity, R.style.AppBottomSheetDialogTheme
                    )
                    val sheetView = LayoutInflater.from(withdrawalListActivity).inflate(R.layout.pp_bottom_sheet_rate_us, null)
                    sheetRef.element.setContentView(sheetView)
                    // Back press and outside touches cannot dismiss the sheet, leaving the close
                    // icon and the listeners set below as the ways to close it.
                    sheetRef.element.setCancelable(false)
                    val rateUsButtonRef = Ref.ObjectRef<Button>()
                    val ratingBar = sheetRef.element.findViewById<View>(R.id.ratingBar)!! as RatingBar
                    rateUsButtonRef.element = sheetRef.element.findViewById(R.id.rateUs)!!
                    val close = sheetRef.element.findViewById<View>(R.id.close)!! as ImageView
                    // Starts at 0 and is passed to both the rating listener and the button
                    // listener, so both work on the same rating.
                    val ratingValue = Ref.IntRef()
                    rateUsButtonRef.element.setBackgroundResource(R.drawable.pp_btn_reffer)
                    ratingBar.onRatingBarChangeListener = RatingChangeListener(ratingValue, rateUsButtonRef)
                    rateUsButtonRef.element.setOnClickListener(DialogButtonClickListener(ratingValue, sheetRef, ppCommonDialog, 4))
                    close.setOnClickListener(DismissDialogClickListener(sheetRef, 1))
                    // If the parent is missing or has no BottomSheetBehavior, this or the next
                    // call throws and the catch below drops the sheet, while the points update
                    // above stays done.
                    val bottomSheet = (sheetView.parent as? View)!!
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The sheet opens fully expanded.
                    behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                    behavior.isHideable = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Full width, height fitting the content.
                    bottomSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_common)
                    sheetRef.element.show()
                } catch (ignored: Exception) {
                }

            }
        } else {
            if (!PPCommonFunction().isBlankOrNull(response.earningPoint.toString())) {
                PPPreferences().setEarningCoin(response.earningPoint.toString())
                withdrawalListActivity.binding.txtPoints.text = PPPreferences().getEarningCoin()
            }
        }
    }
}
}
}
