/*
 * Critical section that, when a SynchronizationGuard executes it, passes the transport context and
 * the next attempt number to the uploader's d object.
 */
package com.valmenex;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int attemptNumber;

    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int attemptNumber) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public final Object execute() {
        // The stored attempt is raised by one, e.g. 2 becomes 3; null is returned because
        // execute() must return an Object and this step has no value to give.
        this.uploader.d.a(this.transportContext, this.attemptNumber + 1);
        return null;
    }
}
