/*
 * Serves as both the success and the failure listener of one task for a perf RemoteConfigManager.
 * It passes the outcome to the static method b on success and to a on failure.
 */
package com.valmenex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigResultListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigResultListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.a(this.manager, e);
    }

    @Override
    public void onSuccess(Object o) {
        // The task result must be a Boolean; any other type throws ClassCastException here.
        RemoteConfigManager.b(this.manager, (Boolean) o);
    }
}
