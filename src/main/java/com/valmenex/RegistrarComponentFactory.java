/*
 * Firebase ComponentFactory whose create delegates to a static method on one of three Firebase
 * registrar classes, chosen by kind. It passes that method the stored registrar and the container.
 */
package com.valmenex;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    public final int kind;
    public final ComponentRegistrar registrar;

    /**
     * The registrar must be an instance of the class that matches kind: 0 for
     * CrashlyticsRegistrar, 1 for FirebaseInAppMessagingDisplayRegistrar, and any other value for
     * FirebaseInAppMessagingRegistrar. Otherwise the cast in create throws ClassCastException.
     */
    public RegistrarComponentFactory(ComponentRegistrar componentRegistrar, int kind) {
        this.kind = kind;
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int kind = this.kind;
        ComponentRegistrar componentRegistrar = this.registrar;
        switch (kind) {
            case 0:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) componentRegistrar, componentContainer);
            case 1:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) componentRegistrar, componentContainer);
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) componentRegistrar, componentContainer);
        }
    }
}
