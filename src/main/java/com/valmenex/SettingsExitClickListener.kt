/*
 * A click acts on a bottom sheet and its owning activity depending on mode. Mode 0 opens developer
 * settings, mode 1 closes the sheet and finishes the activity, and any other mode just closes the
 * sheet.
 */
package com.valmenex

import android.content.Intent
import android.provider.Settings
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import earn.prizepoll.android.app.PPComonClass.PPCommonDialog

import kotlin.jvm.internal.Ref

class SettingsExitClickListener(
    val dialog: PPCommonDialog,
    val dialogRef: Ref.ObjectRef<*>,
    val mode: Int
) : View.OnClickListener {
    /**
     * This two-argument form always uses mode 1, which dismisses the sheet and finishes the
     * activity.
     */
    constructor(dialogRef: Ref.ObjectRef<*>, dialog: PPCommonDialog) : this(dialog, dialogRef, 1)

    override fun onClick(v: View) {
        if (mode == 0) {
            // The settings screen starts before the sheet is dismissed, using the activity from
            // PPCommonDialog.
            dialog.activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
            )
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 1) {
            (dialogRef.element as BottomSheetDialog).dismiss()
            // The activity finishes only after the sheet has been dismissed.
            dialog.activity.finish()
        } else if (!dialog.activity.isFinishing) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        }
    }
}
