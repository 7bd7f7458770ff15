/*
 * Bridges RxJava callbacks to a Play services TaskCompletionSource. As a Consumer, it completes
 * the source with each value it receives, and a second value makes setResult throw
 * IllegalStateException. As a Function, it passes the source and its argument to
 * DisplayCallbacksImpl.h, casting the argument to Throwable.
 */
package com.valmenex;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class TaskResultConsumer implements Consumer, Function {
    public final TaskCompletionSource source;

    public TaskResultConsumer(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public void accept(Object obj) {
        this.source.setResult(obj);
    }

    @Override
    public Object apply(Object obj) {
        return DisplayCallbacksImpl.h(this.source, (Throwable) obj);
    }
}
