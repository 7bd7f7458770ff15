/*
 * Runs one of two steps for a LottieDrawable. Operation 0 asks the drawable's callback to
 * invalidate it. Any other operation passes b.c() to the composition layer's s method under the
 * drawable's semaphore. When X and Q are both set, it then posts an operation-0 instance to the
 * main looper, so the invalidation runs on the main thread.
 */
package com.valmenex;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.concurrent.Semaphore;

public final class LottieRedrawRunnable implements Runnable {

    /**
     * The number of the operation performed by this object.
     */
    public final int operation;
    public final LottieDrawable drawable;

    @Override // java.lang.Runnable
    public final void run() {
        LottieDrawable lottieDrawable = this.drawable;
        switch (this.operation) {
            case 0:
                Drawable.Callback callback = lottieDrawable.getCallback();
                // With no callback attached, there is nothing to invalidate and the run does
                // nothing.
                if (callback != null) {
                    callback.invalidateDrawable(lottieDrawable);
                    return;
                }
                return;
            default:
                Semaphore semaphore = lottieDrawable.S;
                CompositionLayer compositionLayer = lottieDrawable.u;
                // A drawable without a composition layer is skipped entirely, including the redraw
                // post.
                if (compositionLayer != null) {
                    try {
                        // Acquired before the layer is touched so that other holders of the same
                        // semaphore do not overlap; it is released in the finally block.
                        semaphore.acquire();
                        compositionLayer.s(lottieDrawable.b.c());
                        if (LottieDrawable.X && lottieDrawable.Q) {
                            // The Handler and its operation-0 runnable are created on first need
                            // and stored on the drawable, so later runs post the same objects.
                            if (lottieDrawable.T == null) {
                                lottieDrawable.T = new Handler(Looper.getMainLooper());
                                lottieDrawable.U = new LottieRedrawRunnable(lottieDrawable, 0);
                            }
                            lottieDrawable.T.post(lottieDrawable.U);
                            return;
                        }
                        return;
                    } catch (InterruptedException ignored) {
                        // An interrupt while waiting ends this run without posting a redraw.
                        return;
                    } finally {
                        semaphore.release();
                    }
                } else {
                    return;
                }
        }
    }

    public LottieRedrawRunnable(LottieDrawable lottieDrawable, int operation) {
        this.operation = operation;
        this.drawable = lottieDrawable;
    }
}
