/*
 * Loads a Lottie composition from a raw resource for an animation view, as a Callable. The key
 * passed to the factory comes from k(context, rawResId) when the view's j flag is set, and is null
 * otherwise.
 */
package com.valmenex;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

public final class LottieRawLoadTask implements Callable {
    public final LottieAnimationView animationView;
    public final int rawResId;

    public LottieRawLoadTask(LottieAnimationView animationView, int rawResId) {
        this.animationView = animationView;
        this.rawResId = rawResId;
    }

    @Override
    public final Object call() {
        LottieResult result;
        // A cache key is only passed when the view caches its compositions.
        if (animationView.j) {
            // The view's own context is used both to derive the key and to load the resource.
            Context context = animationView.getContext();
            result = LottieCompositionFactory.f(context, LottieCompositionFactory.k(context, rawResId), rawResId);
        } else {
            result = LottieCompositionFactory.f(animationView.getContext(), null, rawResId);
        }
        return result;
    }
}
