/*
 * Runs one of three static FirebaseMessaging helpers from an executor, passing the held instance
 * and a TaskCompletionSource. Operation 0 calls e, 1 calls f, and any other value calls n. Both
 * references are final, so every run of one instance uses the same pair.
 */
package com.valmenex;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTaskRunnable implements Runnable {

    /**
     * The number of the operation performed by this object.
     */
    public final int operation;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.operation) {
            case 0:
                FirebaseMessaging.e(this.messaging, this.source);
                return;
            case 1:
                FirebaseMessaging.f(this.messaging, this.source);
                return;
            default:
                FirebaseMessaging.n(this.messaging, this.source);
                return;
        }
    }

    public MessagingTaskRunnable(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int operation) {
        this.operation = operation;
        this.messaging = firebaseMessaging;
        this.source = taskCompletionSource;
    }
}
