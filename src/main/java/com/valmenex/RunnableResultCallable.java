/*
 * Adapts a Runnable to a Callable that runs it and then returns the fixed result given at
 * construction. Both index branches behave the same. The result is returned only if run completes
 * normally; otherwise its exception propagates.
 */
package com.valmenex;

import java.util.concurrent.Callable;

public final class RunnableResultCallable implements Callable {
    public final Object result;
    public final Runnable runnable;
    public final int index;

    public RunnableResultCallable(Runnable runnable, Object obj, int i) {
        this.index = i;
        this.runnable = runnable;
        this.result = obj;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                this.runnable.run();
                return this.result;
            default:
                this.runnable.run();
                return this.result;
        }
    }
}
