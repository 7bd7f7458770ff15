/*
 * Forwards Firebase messaging events to static FirebaseMessaging helpers through two listener
 * interfaces. As an OnSuccessListener, operation 1 hands a Void result to a, and any other value
 * hands a CloudMessage to j. As a NewTokenListener, every token goes to d whatever the operation.
 */
package com.valmenex;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTokenListener implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {

    /**
     * The number of the operation performed by this object.
     */
    public final int operation;
    public final FirebaseMessaging messaging;

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // The result is cast by operation, so a listener built with 1 must be attached to a
        // Task<Void>, and any other to a Task<CloudMessage>.
        switch (this.operation) {
            case 1:
                FirebaseMessaging.a(this.messaging, (Void) result);
                break;
            default:
                FirebaseMessaging.j(this.messaging, (CloudMessage) result);
                break;
        }
    }

    public MessagingTokenListener(FirebaseMessaging firebaseMessaging, int operation) {
        this.operation = operation;
        this.messaging = firebaseMessaging;
    }

    @Override // com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener
    public void onNewToken(String token) {
        FirebaseMessaging.d(this.messaging, token);
    }
}
