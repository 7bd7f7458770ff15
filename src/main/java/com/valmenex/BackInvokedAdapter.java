/*
 * Routes a system back gesture to one of three handler kinds chosen at construction. Operation 0
 * calls e() on a MaterialBackHandler, 1 passes a Function0 to OnBackPressedDispatcher.Api33Impl.a,
 * and any other value runs a Runnable.
 */
package com.valmenex;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int operation;
    public final Object target;

    /**
     * The target's type must match the operation because onBackInvoked casts it. A mismatch fails
     * with ClassCastException only when back is invoked, not here.
     */
    public BackInvokedAdapter(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    public final void onBackInvoked() {
        int op = this.operation;
        Object target = this.target;
        switch (op) {
            case 0:
                ((MaterialBackHandler) target).e();
                return;
            case 1:
                OnBackPressedDispatcher.Api33Impl.a((Function0) target);
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
