/*
 * Defers one of four static AppStartTrace calls as a Runnable: the constructor stores the trace
 * and an int selector, and run() uses that selector to make exactly one call.
 */
package com.valmenex;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartTraceTask implements Runnable {
    public final AppStartTrace trace;
    public final int type;

    public AppStartTraceTask(AppStartTrace appStartTrace, int i) {
        type = i;
        this.trace = appStartTrace;
    }

    @Override
    public final void run() {
        // Selectors 0, 1 and 2 each pick their own call; every other value, negative ones
        // included, falls to the default.
        switch (type) {
            case 0:
                AppStartTrace.e(this.trace);
                return;
            case 1:
                AppStartTrace.c(this.trace);
                return;
            case 2:
                AppStartTrace.d(this.trace);
                return;
            default:
                AppStartTrace.b(this.trace);
                return;
        }
    }
}
