/*
 * Packages a CPU gauge collector and a timer into a Runnable, so the pair can be run later as a
 * task and passed to one of two static routines on CpuGaugeCollector.
 */
package com.valmenex;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class CpuGaugeRunnable implements Runnable {
    public final CpuGaugeCollector collector;
    public final int mode;
    public final Timer timer;

    public CpuGaugeRunnable(CpuGaugeCollector cpuGaugeCollector, Timer timer, int i) {
        this.mode = i;
        this.collector = cpuGaugeCollector;
        this.timer = timer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 selects a; every other value selects b, with the same two arguments.
        switch (this.mode) {
            case 0:
                CpuGaugeCollector.a(this.collector, this.timer);
                return;
            default:
                CpuGaugeCollector.b(this.collector, this.timer);
                return;
        }
    }
}
