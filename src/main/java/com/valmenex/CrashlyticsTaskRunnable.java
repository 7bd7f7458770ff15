/*
 * Runnable that holds a CrashlyticsCore and a SettingsProvider and, when run, passes both to one
 * of two static CrashlyticsCore methods selected by kind.
 */
package com.valmenex;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsTaskRunnable implements Runnable {
    /**
     * 0 runs CrashlyticsCore.j; any other value runs CrashlyticsCore.f, both with the same core
     * and settings.
     */
    public final int kind;
    public final CrashlyticsCore core;
    public final SettingsProvider settings;

    public CrashlyticsTaskRunnable(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, int i) {
        this.kind = i;
        this.core = crashlyticsCore;
        this.settings = settingsProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CrashlyticsCore.j(this.core, this.settings);
                return;
            default:
                CrashlyticsCore.f(this.core, this.settings);
                return;
        }
    }
}
