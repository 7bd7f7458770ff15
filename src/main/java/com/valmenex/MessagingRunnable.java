/*
 * Defers one of two static FirebaseMessaging helpers to a Runnable for an executor. Operation 0
 * calls c, and any other value calls i, each with the held FirebaseMessaging instance.
 */
package com.valmenex;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingRunnable implements Runnable {

    /**
     * The number of the operation performed by this object.
     */
    public final int operation;
    public final FirebaseMessaging messaging;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.operation) {
            case 0:
                FirebaseMessaging.c(this.messaging);
                return;
            default:
                FirebaseMessaging.i(this.messaging);
                return;
        }
    }

    public MessagingRunnable(FirebaseMessaging firebaseMessaging, int operation) {
        this.operation = operation;
        this.messaging = firebaseMessaging;
    }
}
