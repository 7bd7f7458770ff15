/*
 * Critical section, run by a SynchronizationGuard, that queries the uploader's event store for one
 * transport context; an int selector picks which of two store calls is made.
 */
package com.valmenex;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ContextCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int type;
    public final Uploader uploader;
    public final TransportContext context;

    public ContextCriticalSection(Uploader uploader, TransportContext transportContext, int i) {
        type = i;
        this.uploader = uploader;
        this.context = transportContext;
    }

    @Override
    public final Object execute() {
        // Selector 0 returns the store call's result unchanged; any other value boxes the boolean
        // result, since execute() must return an Object.
        switch (type) {
            case 0:
                return this.uploader.c.Y(this.context);
            default:
                return Boolean.valueOf(this.uploader.c.j(this.context));
        }
    }
}
