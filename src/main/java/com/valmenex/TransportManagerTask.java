/*
 * Runnable wrapping a TransportManager with a selector; run() passes the manager to one of two
 * static TransportManager methods.
 */
package com.valmenex;

import com.google.firebase.perf.transport.TransportManager;

public final class TransportManagerTask implements Runnable {
    public final int type;
    public final TransportManager transportManager;

    public TransportManagerTask(TransportManager manager, int i) {
        type = i;
        this.transportManager = manager;
    }

    @Override
    public final void run() {
        // Selector 0 picks e; every other value, including negative ones, picks a.
        switch (type) {
            case 0:
                TransportManager.e(this.transportManager);
                return;
            default:
                TransportManager.a(this.transportManager);
                return;
        }
    }
}
