/*
 * Adapts a Callable into a Google Play services task Continuation. When the preceding Task
 * completes, then() passes the stored callable and that task to one of four static
 * CrashlyticsWorker methods, chosen by kind, and returns that method's result.
 */
package com.valmenex;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

/** @noinspection ALL*/
public final class CrashlyticsTaskContinuation implements Continuation {

    /**
     * Values 0, 1 and 2 each pick their own method. Any other value falls through to the default
     * case.
     */
    public final int kind;
    public final Callable callable;

    public CrashlyticsTaskContinuation(Callable callable, int kind){
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) {
        switch (kind){
            case 0:
                return CrashlyticsWorker.b(callable, task);
            case 1:
                return CrashlyticsWorker.g(callable, task);
            case 2:
                return CrashlyticsWorker.a(callable, task);
            default:
                return CrashlyticsWorker.f(callable, task);
        }
    }
}
