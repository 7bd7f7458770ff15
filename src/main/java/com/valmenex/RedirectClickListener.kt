/*
 * A click dismisses the sheet held in dialogRef and then asks RedirectClass to navigate, using the
 * link fields captured when the listener was built. PPCommonDialog provides the activity that the
 * redirect runs against.
 */
package com.valmenex

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass

import kotlin.jvm.internal.Ref

/**
 * The string fields are fixed at construction, while the sheet is read from dialogRef only on
 * click.
 */
class RedirectClickListener(
    val dialogRef: Ref.ObjectRef<*>,
    val screenNo: String?,
    val offerId: String?,
    val url: String?,
    val image: String?,
    val eventName: String?,
    val title: String?,
    val id: String?,
    val dialog: PPCommonDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val ppCommonDialog = dialog
        (dialogRef.element as BottomSheetDialog).dismiss()
        // Exceptions from building the data or from redirecting are silently dropped after the
        // sheet has already closed.
        try {
            // A field that is null or blank by isBlankOrNull is replaced with "". For example, url
            // = null gives Url = "".
            val redirectDataClass = RedirectDataClass(
                activity = ppCommonDialog.activity,
                displayNo = if (screenNo != null && !PPCommonFunction().isBlankOrNull(screenNo)) screenNo else "",
                OfferId = if (offerId != null && !PPCommonFunction().isBlankOrNull(offerId)) offerId else "",
                Url = if (url != null && !PPCommonFunction().isBlankOrNull(url)) url else "",
                Image = if (image != null && !PPCommonFunction().isBlankOrNull(image)) image else "",
                EventName = if (eventName != null && !PPCommonFunction().isBlankOrNull(
                        eventName
                    )
                ) eventName else "",
                Title = if (title != null && !PPCommonFunction().isBlankOrNull(title)) title else "",
                Id = if (id != null && !PPCommonFunction().isBlankOrNull(id)) id else ""
            )
            RedirectClass().redirect(redirectDataClass)
        } catch (e: Exception) {
        }
    }
}
