/*
 * Holds four values for one of two uses, set by the constructor used. The uploader form runs as a
 * SynchronizationGuard critical section through execute. The breadcrumb form runs as a Deferred
 * handler through handle. The fields are cast back to the types each method expects. So execute
 * must only run on an instance from the first constructor, and handle only on one from the second;
 * a mismatch throws ClassCastException.
 */
package com.valmenex;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** @noinspection ALL*/
public final class UploadCriticalSection2
        implements Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    /**
     * In the first form, these fields hold the Uploader, the events and the TransportContext. In
     * the second, they hold the breadcrumb id, the app id and the StaticSessionData.
     */
    public final Object source;
    public final Object events;
    public final Object context;
    public final long time;

    public UploadCriticalSection2(Uploader uploader, Iterable events, TransportContext backendName, long nextCallTime) {

        this.source = uploader;
        this.events = events;
        this.context = backendName;
        this.time = nextCallTime;
    }

    public UploadCriticalSection2(String breadcrumbId, String appId, long timestamp, StaticSessionData staticSessionData) {
        this.source = breadcrumbId;
        this.events = appId;
        this.context = staticSessionData;
        this.time = timestamp;
    }


    @Override
    public Object execute() {
        Uploader source = (Uploader) this.source;
            EventStore eventStore = source.c;
            eventStore.b0((Iterable) this.events);
            // The stored time is added to the time read from the uploader before it reaches the
            // event store with the TransportContext. Both event store calls run inside the
            // critical section, in this order.
            eventStore.M(source.g.getTime() + this.time, (TransportContext) this.context);

        return null;
    }

    @Override
    public void handle(Provider breadcrumbHandlerProvider) {
        // Arguments are rebuilt in the order breadcrumbId, appId, timestamp, staticSessionData,
        // provider.
        CrashlyticsNativeComponentDeferredProxy.a((String) this.source, (String) this.events, this.time, (StaticSessionData) this.context, breadcrumbHandlerProvider);
    }
}
