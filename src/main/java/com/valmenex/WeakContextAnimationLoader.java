/*
 * Loads a Lottie composition from a raw resource under a given cache key, as a Callable. It uses
 * the context held in a weak reference, and the fallback context once that one has been collected.
 */
package com.valmenex;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class WeakContextAnimationLoader implements Callable {
    /**
     * Weak, so a pending load does not keep the referenced context alive.
     */
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int rawResId;
    public final String cacheKey;

    public WeakContextAnimationLoader(WeakReference contextRef, Context fallbackContext, int rawResId, String cacheKey) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.rawResId = rawResId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        HashMap cache = LottieCompositionFactory.a;
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            context = this.fallbackContext;
        }
        return LottieCompositionFactory.f(context, cacheKey, rawResId);
    }
}
