/*
 * An Executor whose behaviour is fixed by mode. Mode 0 and any unknown value run the task at once
 * on the calling thread. Modes 1 and 2 pass it to the static ArchTaskExecutor methods a and b.
 */
package com.valmenex;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int mode;

    public ExecutorAdapter(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // The task finishes before execute returns, and any exception it throws reaches
                // the caller.
                runnable.run();
                return;
            case 1:
                ArchTaskExecutor.a(runnable);
                return;
            case 2:
                ArchTaskExecutor.b(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
