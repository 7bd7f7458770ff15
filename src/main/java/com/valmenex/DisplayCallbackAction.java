/*
 * Wraps a DisplayCallbacksImpl as an RxJava Action whose run() hands the instance to one of two
 * static methods on DisplayCallbacksImpl, chosen by the kind fixed at construction.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import io.reactivex.functions.Action;

public final class DisplayCallbackAction implements Action {

    public final int kind;
    public final DisplayCallbacksImpl impl;

    public DisplayCallbackAction(DisplayCallbacksImpl displayCallbacksImpl, int i) {
        this.kind = i;
        this.impl = displayCallbacksImpl;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        DisplayCallbacksImpl displayCallbacksImpl;
        // Only kind 0 is singled out and calls i; every other kind value calls g.
        switch (this.kind) {
            case 0:
                displayCallbacksImpl = this.impl;
                DisplayCallbacksImpl.i(displayCallbacksImpl);
                return;
            default:
                displayCallbacksImpl = this.impl;
                DisplayCallbacksImpl.g(displayCallbacksImpl);
                return;
        }
    }
}
