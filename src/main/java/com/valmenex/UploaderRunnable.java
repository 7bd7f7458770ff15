/*
 * Runs one upload pass for a transport context. It first runs an event-store step under the
 * synchronization guard. It then uploads at once when a connected network exists; when none does,
 * it passes the context, under the guard, to the uploader's d with the next attempt number.
 */
package com.valmenex;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploaderRunnable implements Runnable {
    public final int attemptNumber;
    public final Runnable callback;
    public final TransportContext transportContext;
    public final Uploader uploader;

    public UploaderRunnable(Uploader uploader, TransportContext transportContext, int attemptNumber, Runnable callback) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final TransportContext context = this.transportContext;
        final int attempt = this.attemptNumber;
        Runnable runnable = this.callback;
        Uploader uploader = this.uploader;
        SynchronizationGuard synchronizationGuard = uploader.f;
        try {
            EventStore eventStore = uploader.c;
            Objects.requireNonNull(eventStore);
            // This guarded step comes before the network check, and a SynchronizationException
            // from it skips the check entirely.
            synchronizationGuard.f(new DispatchingCallback(eventStore, 28));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // A null active network, meaning there is no default network, counts as offline just
            // like a disconnected one.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                uploader.a(context, attempt);
            } else {
                synchronizationGuard.f(new UploadCriticalSection(uploader, context, attempt));
            }
        } catch (SynchronizationException e) {
            // A guard failure still passes attempt + 1, this time outside the guard, so the
            // attempt count advances on this path too.
            uploader.d.a(context, attempt + 1);
        } finally {
            // The finally block runs the callback on every path, including exceptions the catch
            // does not handle, such as a null event store.
            runnable.run();
        }
    }
}
