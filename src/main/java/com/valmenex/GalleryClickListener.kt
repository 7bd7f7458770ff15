/*
 * On click, uses ScanActivity's shared launcher to open a picker for any image type. This throws
 * if the launcher is null.
 */
package com.valmenex

import android.content.Intent
import android.view.View

import earn.prizepoll.android.app.Activity.ScanActivity

class GalleryClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val resultLauncherGallery = ScanActivity.resultLauncher
        resultLauncherGallery!!.launch(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        )
    }
}
