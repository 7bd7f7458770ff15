/*
 * Runs a deferred UI callback as a Runnable. Kind 0 passes an int value to a font callback, and
 * any other kind moves a side sheet using that value.
 */
package com.valmenex;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class UiCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The argument order differs from the field order: value comes first and target last.
     */
    public UiCallbackRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.target, this.value);
                return;
            }
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                View sheet = (View) behavior.r.get();
                // When the reference yields no view, the call is skipped.
                if (sheet != null) {
                    behavior.i(sheet, this.value, false);
                }
        }
    }
}
