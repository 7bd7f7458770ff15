/*
 * Runs one of two deferred UI jobs, chosen by opcode and fed by target and argument. Opcode 17
 * places a coin icon over a progress bar's current fill point. Opcode 18 captures a layout as a
 * bitmap, saves it, and shares the image. Any other opcode does nothing.
 */
package com.valmenex

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import earn.prizepoll.android.app.Activity.PaymentDetailsActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.R

import kotlin.jvm.internal.Ref

/**
 * A [Runnable] that runs one of several deferred calls; [opcode] picks the call and
 * [target] and [argument] are passed to it.
 */
class DispatchingRunnable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) :
    Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opcode) {
            17 -> {
                // Moves the coin icon so it sits centred over the progress bar's current position
                val progressBar = (target as Ref.ObjectRef<*>).element as ProgressBar?
                    ?: throw UninitializedPropertyAccessException("lateinit property payout_progress_bar has not been initialized")
                // This is the pixel offset of the fill along the bar. For example, a width of 400
                // with progress 25 of max 100 gives 400 × 0.25 = 100.
                val position = (progressBar.width * (progressBar.progress.toFloat() / progressBar.max)).toInt()
                val coinProgress = (argument as Ref.ObjectRef<*>).element as ImageView?
                    ?: throw UninitializedPropertyAccessException("lateinit property CoinProgress has not been initialized")
                val params = coinProgress.layoutParams as RelativeLayout.LayoutParams
                // Half the icon's width is subtracted so the icon is centred on the fill point.
                // With a 40-pixel icon and position 100, the margin is 100 − 20 = 80.
                params.marginStart = position - coinProgress.width / 2
                // The params are assigned back so the changed margin is applied to the view.
                coinProgress.layoutParams = params
            }
            18 -> {
                val layout = argument as LinearLayout?
                val activity = target as PaymentDetailsActivity
                // The layout is drawn onto a bitmap with a white background colour. A null layout
                // throws at the !! assertion.
                val bitmap: Bitmap = PPCommonFunction().captureView(
                    activity,
                    layout!!,
                    activity.getColor(R.color.white)
                )
                val imagePath = PPCommonFunction().saveScreenshot(activity, bitmap)
                // The saved path is shared using the activity's shareText, or an empty string when
                // that text is null.
                PPCommonFunction().shareImage(activity, imagePath, activity.shareText ?: "")
            }
        }
    }
}
