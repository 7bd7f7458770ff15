/*
 * Bundles an owner, a payload and a flag so that a Play services Task step can call a static
 * helper later. The ConfigCacheClient constructor pairs with then(Object), which is used as a
 * SuccessContinuation. The Context/Intent constructor pairs with then(Task), which is used as a
 * Continuation.
 */
package com.valmenex;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ContinuationAdapter implements SuccessContinuation, Continuation {
    public final Object owner;
    public final Object payload;
    public final boolean flag;

    /**
     * Valid only for an instance from the ConfigCacheClient constructor; on the other, the casts
     * fail. The Void success value is passed through unchanged.
     */
    public Task then(Object value) {
        Void result = (Void) value;
        return ConfigCacheClient.a((ConfigCacheClient) this.owner, this.flag, (ConfigContainer) this.payload, result);
    }

    public ContinuationAdapter(Context context, Intent intent, boolean flag) {
        this.owner = context;
        this.payload = intent;
        this.flag = flag;
    }

    /**
     * Valid only for an instance from the Context/Intent constructor. A Continuation receives the
     * task whether it succeeded or failed, and that task is handed on as is.
     */
    public Object then(Task task) {
        Intent intent = (Intent) this.payload;
        boolean flag = this.flag;
        return FcmBroadcastProcessor.a((Context) this.owner, intent, flag, task);
    }

    public ContinuationAdapter(ConfigCacheClient configCacheClient, boolean flag, ConfigContainer configContainer) {
        this.owner = configCacheClient;
        this.flag = flag;
        this.payload = configContainer;
    }
}
