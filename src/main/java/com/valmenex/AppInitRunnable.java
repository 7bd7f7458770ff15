/*
 * Runnable that hands the stored context to one of four static calls, chosen by kind, so the call
 * can be passed to anything that accepts a Runnable.
 */
package com.valmenex;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class AppInitRunnable implements Runnable {
    /**
     * 0 and 1 go to AppCompatDelegate.a and .b, 2 goes to ProfileInstallerInitializer.b, and every
     * other value, negatives included, reaches ProfileInstallerInitializer.a.
     */
    public final int kind;
    public final Context context;

    public AppInitRunnable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AppCompatDelegate.a(this.context);
                return;
            case 1:
                AppCompatDelegate.b(this.context);
                return;
            case 2:
                ProfileInstallerInitializer.b(this.context);
                return;
            default:
                ProfileInstallerInitializer.a(this.context);
                return;
        }
    }
}
