/*
 * A Runnable that passes its stored collector and Timer to a static MemoryGaugeCollector method.
 * Mode 0 uses method a; every other mode uses method b.
 */
package com.valmenex;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class MemoryGaugeTask implements Runnable {
    public final MemoryGaugeCollector collector;
    public final int mode;
    /**
     * The Timer is captured at construction, so each run passes the same Timer object, however
     * late the task executes.
     */
    public final Timer timer;

    public MemoryGaugeTask(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int i) {
        this.mode = i;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MemoryGaugeCollector.a(this.collector, this.timer);
                return;
            default:
                MemoryGaugeCollector.b(this.collector, this.timer);
                return;
        }
    }
}
