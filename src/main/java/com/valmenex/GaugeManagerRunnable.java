/*
 * Captures a gauge manager, a session id and an application process state so they can run later as
 * one task. All three are handed to a static routine on GaugeManager, chosen by mode.
 */
package com.valmenex;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeManagerRunnable implements Runnable {
    public final int mode;
    public final GaugeManager manager;
    public final String sessionId;
    public final ApplicationProcessState processState;

    public GaugeManagerRunnable(GaugeManager gaugeManager, String str, ApplicationProcessState applicationProcessState, int i) {
        this.mode = i;
        this.manager = gaugeManager;
        this.sessionId = str;
        this.processState = applicationProcessState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 picks d; any other value picks a, with the same three arguments in the same
        // order.
        switch (this.mode) {
            case 0:
                GaugeManager.d(this.manager, this.sessionId, this.processState);
                return;
            default:
                GaugeManager.a(this.manager, this.sessionId, this.processState);
                return;
        }
    }
}
