/*
 * Lifecycle observer that forwards each state change, together with two captured objects, to one
 * of three static handlers chosen by kind. Both objects are typed as Object and cast only when an
 * event arrives, so their types must match the kind they were built with.
 */
package com.valmenex;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class LifecycleForwarder implements LifecycleEventObserver {
    /**
     * 0 routes to ComponentActivity.a, 1 to LifecycleController.a, and any other value to
     * MenuHostHelper.b.
     */
    public final int kind;
    /**
     * Cast to OnBackPressedDispatcher, LifecycleController or MenuHostHelper, depending on kind.
     */
    public final Object first;
    /**
     * Cast to ComponentActivity, Job or MenuProvider, depending on kind.
     */
    public final Object second;

    public LifecycleForwarder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                MenuHostHelper.b((MenuHostHelper) this.first, (MenuProvider) this.second, lifecycleOwner, event);
            } else {
                LifecycleController.a((LifecycleController) this.first, (Job) this.second, lifecycleOwner, event);
            }
        } else {
            ComponentActivity.a((OnBackPressedDispatcher) this.first, (ComponentActivity) this.second, lifecycleOwner, event);
        }
    }
}
