/*
 * Gives Firebase's component system one factory class for sixteen registrar entries. The kind
 * chosen at construction decides which static registrar method builds the component from the
 * container each time create runs. Kinds 0 to 15 map to one method each, and every other value,
 * including 16, uses the last transport method.
 */
package com.valmenex;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    /**
     * Fixed for the life of the factory. Several kinds share a registrar class but call different
     * static methods, so two kinds are not interchangeable even when the class matches.
     */
    public final int kind;

    public ComponentRegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return DefaultUserAgentPublisher.a(container);
            case 2:
                return ExecutorsRegistrar.g(container);
            case 3:
                return ExecutorsRegistrar.e(container);
            case 4:
                return ExecutorsRegistrar.a(container);
            case 5:
                return ExecutorsRegistrar.d(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebasePerfRegistrar.a(container);
            case 8:
                return FirebaseSessionsRegistrar.f(container);
            case 9:
                return FirebaseSessionsRegistrar.e(container);
            case 10:
                return FirebaseSessionsRegistrar.d(container);
            case 11:
                return FirebaseSessionsRegistrar.c(container);
            case 12:
                return FirebaseSessionsRegistrar.a(container);
            case 13:
                return FirebaseSessionsRegistrar.b(container);
            case 14:
                return TransportRegistrar.c(container);
            case 15:
                return TransportRegistrar.b(container);
            // Reached by any kind above 15 or below 0, so an out-of-range kind still returns a
            // component instead of failing.
            default:
                return TransportRegistrar.a(container);
        }
    }
}
