/*
 * Forwards each lifecycle event of an owner to one of two static routines on ComponentActivity,
 * passing the stored activity along with the owner and event. The mode fixed at construction picks
 * the routine, so one class serves as two separate observers.
 */
package com.valmenex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;
    public final int mode;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.mode = i;
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Mode 0 calls d; every other value, not just 1, falls through to e.
        switch (this.mode) {
            case 0:
                ComponentActivity.d(this.activity, lifecycleOwner, event);
                return;
            default:
                ComponentActivity.e(this.activity, lifecycleOwner, event);
                return;
        }
    }
}
