/*
 * A lifecycle observer that forwards every state change, with its owner and event, to a static
 * handler chosen by index. Index 0 hands target to Lifecycle.a as a MutableStateFlow. Any other
 * index hands it to SavedStateRegistry.a as a SavedStateRegistry.
 */
package com.valmenex;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int index;
    /**
     * Its type must match the index, or the cast throws ClassCastException on the first lifecycle
     * event rather than at construction.
     */
    public final Object target;

    public LifecycleObserverAdapter(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.index) {
            case 0:
                Lifecycle.a((MutableStateFlow) this.target, lifecycleOwner, event);
                return;
            default:
                SavedStateRegistry.a((SavedStateRegistry) this.target, lifecycleOwner, event);
                return;
        }
    }
}
