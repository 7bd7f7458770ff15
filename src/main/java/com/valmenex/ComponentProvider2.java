/*
 * Provider whose int selector, fixed at construction, decides how get() turns the stored object
 * into a component.
 */
package com.valmenex;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider2 implements Provider {
    public final int type;
    public final Object self;

    public ComponentProvider2(Object owner, int i) {
        type = i;
        this.self = owner;
    }

    @Override
    public final Object get() {
        // Each get() call repeats the lookup, since nothing here caches it; a stored object of the
        // wrong class for the chosen branch throws ClassCastException, e.g. selector 0 needs a
        // String.
        switch (type) {
            case 0:
                return ComponentDiscovery.a((String) this.self);
            default:
                return FirebaseInstallations.e((FirebaseApp) this.self);
        }
    }
}
