/*
 * Records a rating bar's value and restyles the rate-us button to match it, writing through
 * references shared with the code that created the listener.
 */
package com.valmenex

import android.widget.Button
import android.widget.RatingBar

import earn.prizepoll.android.app.R

import kotlin.jvm.internal.Ref

class RatingChangeListener(
    private val ratingRef: Ref.IntRef,
    private val rateUsRef: Ref.ObjectRef<*>
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // The rating is truncated, so 3.5 stores 3. Four stars or more give the pink selection
        // background, and anything lower gives pp_btn_reffer.
        ratingRef.element = rating.toInt()
        if (rating >= 4.0f) {
            (rateUsRef.element as Button).setBackgroundResource(R.drawable.star_pink_selection)
        } else {
            (rateUsRef.element as Button).setBackgroundResource(R.drawable.pp_btn_reffer)
        }
    }
}
