/*
 * Delivers a RolloutsState to one subscriber as a Runnable, so the delivery can run on an
 * executor. Operation 0 calls RolloutsStateSubscriptionsHandler.b, and any other value calls c,
 * each with the held subscriber and state. Both are fixed at construction, so the state captured
 * then is the one delivered.
 */
package com.valmenex;

import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsRunnable implements Runnable {

    /**
     * The number of the operation performed by this object.
     */
    public final int operation;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.operation) {
            case 0:
                RolloutsStateSubscriptionsHandler.b(this.subscriber, this.state);
                return;
            default:
                RolloutsStateSubscriptionsHandler.c(this.subscriber, this.state);
                return;
        }
    }

    public RolloutsRunnable(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int operation) {
        this.operation = operation;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }
}
