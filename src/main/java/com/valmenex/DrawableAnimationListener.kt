package com.valmenex

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.widget.TextView

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable

/**
 * A switchingId of 0 drives a LottieDrawable. Any other value writes the animated value as text
 * into a TextView.
 */
class DrawableAnimationListener(val modalInAppMessageOnClickListener: Drawable.Callback?, val switchingId: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (switchingId) {
            0 -> {
                // When the animation updates, Lottie should update its drawable
                val lottieDrawable = modalInAppMessageOnClickListener as LottieDrawable
                val asyncUpdates = lottieDrawable.R
                // When the drawable has no setting of its own, the value in com.airbnb.lottie.L.a
                // decides.
                if ((asyncUpdates ?: com.airbnb.lottie.L.a) === AsyncUpdates.ENABLED) {
                    lottieDrawable.invalidateSelf()
                } else {
                    val compositionLayer = lottieDrawable.u
                    if (compositionLayer != null) {
                        compositionLayer.s(lottieDrawable.b.c())
                    }
                }
            }

            else -> {
                // An Int value of 1250 shows as "1250", while a Float would show as "1250.0".
                val coinsToAnimate = animation.animatedValue.toString()
                val balance = modalInAppMessageOnClickListener as TextView
                balance.text = coinsToAnimate
            }
        }
    }
}
