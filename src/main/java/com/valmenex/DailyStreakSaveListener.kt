/*
 * Handles the click on the sheet shown after a streak is saved. If the dialog ref holds a dialog,
 * the click dismisses it and updates the checked-in label. It also stores response.energyPoint as
 * the earning coin value and rebuilds the streak grid. The day count, coin and day name are read
 * from Ref holders when the click happens, not when the listener is built.
 */
package com.valmenex

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import earn.prizepoll.android.app.Activity.DailyStrekActivity
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.DailyStreakSaveResponse.DailyStreakSaveResponse
import kotlin.jvm.internal.Ref

class DailyStreakSaveListener(private val dialogRef: Ref.ObjectRef<BottomSheetDialog>, private val activity: DailyStrekActivity, private val dayCountRef: Ref.ObjectRef<String>, private val response: DailyStreakSaveResponse, private val clamCoinRef: Ref.ObjectRef<String>, private val dayNameRef: Ref.ObjectRef<String>) : View.OnClickListener  {
    override fun onClick(v: View?) {
       // If no dialog has been placed in the ref yet, the click does nothing.
       if (dialogRef.element != null) run {
            dialogRef.element!!.dismiss()
            activity.binding.checkedInText.text = "Checked in for ${dayCountRef.element} consecutive day"
            // The value is saved to preferences first and then read back, so the label shows what
            // preferences returns.
            PPPreferences().setEarningCoin(response.energyPoint.toString())
            activity.binding.earningCoinText.text  = PPPreferences().getEarningCoin()
            activity.setupStreakGrid(clamCoinRef.element, dayCountRef.element,
                dayNameRef.element, days = activity.dayData
            )
        }
    }
}
