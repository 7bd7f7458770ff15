/*
 * Opens url in an external viewer when tapped, first dismissing the bottom sheet held in dialogRef
 * unless ratingFlag is "1".
 */
package com.valmenex

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import kotlin.jvm.internal.Ref

class UrlOpenClickListener(@JvmField val dialog: PPCommonDialog, @JvmField val ratingFlag: String, @JvmField val dialogRef: Ref.ObjectRef<BottomSheetDialog>, @JvmField val url: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity: Activity = dialog.activity
        // The sheet is left open when the activity is finishing or ratingFlag is "1".
        if (!activity.isFinishing) if (ratingFlag != "1") dialogRef.element.dismiss()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(
                activity, "No application can handle this request. Please install a web browser", Toast.LENGTH_LONG
            ).show()
            exception.printStackTrace()
        }
    }
}
