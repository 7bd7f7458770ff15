/*
 * DisposableHandle whose dispose withdraws a Runnable by calling removeCallbacks on the stored
 * HandlerContext's field a.
 */
package com.valmenex;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackRemover implements DisposableHandle {
    public final HandlerContext context;
    public final Runnable callback;

    public HandlerCallbackRemover(HandlerContext handlerContext, Runnable runnable) {
        this.context = handlerContext;
        this.callback = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        // It passes the same Runnable instance that the constructor received.
        this.context.a.removeCallbacks(this.callback);
    }
}
