/*
 * Hands one remote config update to a coroutine producer scope by calling a static a method with
 * the scope and the update. Kind 0 uses the helper in the ktx package, and every other kind uses
 * the helper with the same name in the main remote config package.
 */
package com.valmenex;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;

import kotlinx.coroutines.channels.ProducerScope;

public final class ConfigUpdateRunnable implements Runnable {

    public final int kind;
    public final ProducerScope scope;
    public final ConfigUpdate update;

    public ConfigUpdateRunnable(ProducerScope scope, ConfigUpdate update, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.update = update;
    }

    @Override
    public final void run() {
        ProducerScope producerScope = this.scope;
        ConfigUpdate configUpdate = this.update;
        switch (kind) {
            case 0:
                RemoteConfigKt$configUpdates$1$registration$1.a(producerScope, configUpdate);
                return;
            default:
                // Written fully qualified because the imported ktx class has the same simple name.
                com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1.a(producerScope, configUpdate);
                return;
        }
    }
}
