/*
 * Adapts a Runnable to a Callable that runs it and returns null. Both index branches are the same.
 * An exception from run propagates to the caller of call; an executor reports it through
 * Future.get as an ExecutionException.
 */
package com.valmenex;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final Runnable runnable;
    public final int index;

    public RunnableCallable(Runnable runnable, int i) {
        this.index = i;
        this.runnable = runnable;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                this.runnable.run();
                return null;
            default:
                this.runnable.run();
                return null;
        }
    }
}
