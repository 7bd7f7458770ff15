/*
 * Adapts the OnContextAvailableListener callback to one of two static methods chosen by kind,
 * passing along the stored activity and the newly available context.
 */
package com.valmenex;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    /**
     * 0 calls ComponentActivity.b; any other value casts activity to FragmentActivity and calls
     * FragmentActivity.g.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ActivityContextListener(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ComponentActivity.b(this.activity, context);
                return;
            default:
                // The cast throws ClassCastException if a non-zero kind was built with an activity
                // that is not a FragmentActivity.
                FragmentActivity.g((FragmentActivity) this.activity, context);
                return;
        }
    }
}
