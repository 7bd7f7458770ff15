/*
 * Lets a Firebase component container build an instance by handing the stored target and the
 * container to one of five static routines on Component. A mode fixed at construction chooses the
 * routine, so one factory class covers five registrations.
 */
package com.valmenex;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int mode;
    public final Object target;

    public ComponentFactoryAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Modes 0 to 3 each have their own routine; 4 and any other value, including negatives, go
        // to a.
        switch (this.mode) {
            case 0:
                return Component.c(this.target, componentContainer);
            case 1:
                return Component.e(this.target, componentContainer);
            case 2:
                return Component.d(this.target, componentContainer);
            case 3:
                return Component.b(this.target, componentContainer);
            default:
                return Component.a(this.target, componentContainer);
        }
    }
}
