/*
 * Updates a TextView on each animation frame, showing the animator's current value as text.
 */
package com.valmenex

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Any switchingId writes the animated value as text
 * into a TextView.
 */
class DrawableAnimationListener(val textView: Drawable.Callback?, val switchingId: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (switchingId) {
            else -> {
                val coinsToAnimate = animation.animatedValue.toString()
                // This cast throws ClassCastException if the callback is not a TextView.
                val balance = textView as TextView
                balance.text = coinsToAnimate
            }
        }
    }
}
