/*
 * Runnable holding a CrashlyticsCore, a long time value and a message; run() hands all three to
 * one of two static CrashlyticsCore calls chosen by the selector.
 */
package com.valmenex;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsLogTask implements Runnable {
    public final int type;
    public final CrashlyticsCore crashlyticsCore;
    public final long eventTime;
    public final String msg;

    public CrashlyticsLogTask(CrashlyticsCore core, long time, String message, int i) {
        type = i;
        this.crashlyticsCore = core;
        this.eventTime = time;
        this.msg = message;
    }

    @Override
    public final void run() {
        // Selector 0 picks e and every other value picks a; the time stored at construction is
        // passed, not the time the task runs.
        switch (type) {
            case 0:
                CrashlyticsCore.e(this.crashlyticsCore, this.eventTime, this.msg);
                return;
            default:
                CrashlyticsCore.a(this.crashlyticsCore, this.eventTime, this.msg);
                return;
        }
    }
}
