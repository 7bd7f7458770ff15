/*
 * Runnable that captures a CrashlyticsCore and two strings at construction and, when run, passes
 * them in the same order to one of two static CrashlyticsCore calls.
 */
package com.valmenex;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsCoreTask implements Runnable {
    public final int type;
    public final CrashlyticsCore crashlyticsCore;
    public final String str1;
    public final String str2;

    public CrashlyticsCoreTask(CrashlyticsCore core, String first, String second, int i) {
        type = i;
        this.crashlyticsCore = core;
        this.str1 = first;
        this.str2 = second;
    }

    @Override
    public final void run() {
        // Selector 0 picks g; any other value picks k.
        switch (type) {
            case 0:
                CrashlyticsCore.g(this.crashlyticsCore, this.str1, this.str2);
                return;
            default:
                CrashlyticsCore.k(this.crashlyticsCore, this.str1, this.str2);
                return;
        }
    }
}
