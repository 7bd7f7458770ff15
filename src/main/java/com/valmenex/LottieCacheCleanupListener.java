/*
 * Reacts to the end of a Lottie load by removing its key from the static HashMap a in
 * LottieCompositionFactory and setting the shared flag to true. Kind 0 handles a composition
 * result and any other kind handles a Throwable. Both branches clean up in the same way.
 */
package com.valmenex;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieCacheCleanupListener implements LottieListener {
    public final int kind;
    public final String cacheKey;
    public final AtomicBoolean doneFlag;

    public LottieCacheCleanupListener(String cacheKey, AtomicBoolean doneFlag, int kind) {
        this.kind = kind;
        this.cacheKey = cacheKey;
        this.doneFlag = doneFlag;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                // The cast throws if a kind 0 listener receives anything other than a composition.
                LottieComposition composition = (LottieComposition) result;
                HashMap cache = LottieCompositionFactory.a;
                cache.remove(this.cacheKey);
                this.doneFlag.set(true);
                // j(true) runs only on the removal that empties the map. With two keys pending,
                // the first result leaves one entry, and only the second result triggers the call.
                if (cache.size() == 0) {
                    LottieCompositionFactory.j(true);
                    return;
                }
                return;
            default:
                Throwable throwable = (Throwable) result;
                HashMap cache2 = LottieCompositionFactory.a;
                cache2.remove(this.cacheKey);
                this.doneFlag.set(true);
                if (cache2.size() == 0) {
                    LottieCompositionFactory.j(true);
                    return;
                }
                return;
        }
    }
}
