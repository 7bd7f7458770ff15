/*
 * Supplies the Bundle saved for one owner when the saved state registry asks for it. The mode
 * picks the static routine: ComponentActivity for 0, FragmentActivity for 1, FragmentManager for
 * 2, and SavedStateHandle for anything else. The owner is cast to the type of that branch, so it
 * has to match the mode.
 */
package com.valmenex;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaverProvider implements SavedStateRegistry.SavedStateProvider {
    public final Object owner;
    public final int mode;

    public StateSaverProvider(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.mode) {
            case 0:
                return ComponentActivity.f((ComponentActivity) this.owner);
            case 1:
                return FragmentActivity.i((FragmentActivity) this.owner);
            case 2:
                return FragmentManager.b((FragmentManager) this.owner);
            default:
                return SavedStateHandle.a((SavedStateHandle) this.owner);
        }
    }
}
