/*
 * Supplies one of three Firebase values lazily through the Provider interface, choosing the static
 * call by kind. The untyped target and argument fields are cast differently for each kind. Nothing
 * is cached here, so each get() repeats the call.
 */
package com.valmenex;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ComponentProvider(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the argument first and the target second, the reverse of the order
                // used by the other kinds.
                return ComponentRuntime.a((Component)this.argument, (ComponentRuntime)this.target);
            case 1:
                return DefaultHeartBeatController.b((Context)this.target, (String)this.argument);
            default:
                return FirebaseApp.b((FirebaseApp)this.target, (Context)this.argument);
        }
    }
}
