/*
 * A click closes the BottomSheetDialog held in dialogRef. Every mode branch ends in the same
 * dismiss call, so mode never changes what the user sees. Because the sheet is read through the
 * reference at click time, it may be assigned after the listener is created.
 */
package com.valmenex

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import earn.prizepoll.android.app.Activity.ProfileActivity
import earn.prizepoll.android.app.Activity.ScanAndPayActivity
import earn.prizepoll.android.app.Activity.WithdrawalTypeListActivity

import kotlin.jvm.internal.Ref

/**
 * mode only selects among branches with the same effect; values above 12 fall to the final branch.
 */
class DismissDialogClickListener(
    val dialogRef: Ref.ObjectRef<*>,
    val mode: Int
) : View.OnClickListener {
    /**
     * The element is cast when the click happens, so it must hold a BottomSheetDialog by then. A
     * null element makes the cast throw in every branch.
     */
    override fun onClick(v: View) {
        if (mode == 0) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 1) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 2) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 3) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 4) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 5) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 6) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 7) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 8) {
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 9) {
            ScanAndPayActivity.paymentInProgress
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 10) {
            ScanAndPayActivity.paymentInProgress
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 11) {
            ScanAndPayActivity.paymentInProgress
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else if (mode == 12) {
            WithdrawalTypeListActivity.defaultRequestCode
            (dialogRef.element as BottomSheetDialog).dismiss()
        } else {
            // Here the !! makes a null element throw before the cast, which has the same outcome
            // as the casts in the other branches.
            WithdrawalTypeListActivity.defaultRequestCode
            (dialogRef.element!! as BottomSheetDialog).dismiss()
        }
    }
}
