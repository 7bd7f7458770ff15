/*
 * Serves two unrelated callers through shared fields. Built with an Uploader and a
 * TransportContext, it runs as a SynchronizationGuard critical section through execute(). Built
 * with a ConfigFetchHandler and a HashMap, it runs as a Task Continuation through then(Task). Each
 * method casts the owner and payload to its own constructor's types, so calling the other method
 * fails with ClassCastException.
 */
package com.valmenex;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class UploadContinuation implements Continuation, SynchronizationGuard.CriticalSection {
    public final Object owner;
    public final Object payload;
    public final long timestamp;

    public UploadContinuation(Uploader uploader, TransportContext transportContext, long timestamp) {
        this.owner = uploader;
        this.payload = transportContext;
        this.timestamp = timestamp;
    }

    public Object execute() {
        Uploader uploader = (Uploader) this.owner;
        long timestamp = this.timestamp;
        // Adds the timestamp to the current reading of uploader.g and passes the sum and the
        // context to uploader.c.M. For example, 30000 plus a reading of 1000000 gives 1030000.
        uploader.c.M(timestamp + uploader.g.getTime(), (TransportContext) this.payload);
        // A critical section must return a value; null stands for no result.
        return null;
    }

    public Object then(Task task) {
        HashMap hashMap = (HashMap) this.payload;
        // The handler, timestamp, map and finished task go to ConfigFetchHandler.e, which produces
        // the continuation's result.
        return ConfigFetchHandler.e((ConfigFetchHandler) this.owner, this.timestamp, hashMap, task);
    }

    public UploadContinuation(ConfigFetchHandler configFetchHandler, long timestamp, HashMap hashMap) {
        this.owner = configFetchHandler;
        this.timestamp = timestamp;
        this.payload = hashMap;
    }
}
