/*
 * Wraps a Room multi-instance invalidation client in a Runnable, so one of two static routines on
 * that client class can be run as a task, with the mode choosing which one.
 */
package com.valmenex;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationRunnable implements Runnable {
    public final MultiInstanceInvalidationClient client;
    public final int mode;

    public InvalidationRunnable(MultiInstanceInvalidationClient client, int i) {
        this.mode = i;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MultiInstanceInvalidationClient.b(this.client);
                return;
            default:
                MultiInstanceInvalidationClient.a(this.client);
                return;
        }
    }
}
