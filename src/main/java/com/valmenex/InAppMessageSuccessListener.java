/*
 * Receives the string result of a successful task and passes it, together with the stored metrics
 * client and in-app message, to one of two static routines on MetricsLoggerClient selected by
 * mode.
 */
package com.valmenex;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

public final class InAppMessageSuccessListener implements OnSuccessListener {
    public final MetricsLoggerClient client;
    public final int mode;
    public final InAppMessage message;

    public InAppMessageSuccessListener(MetricsLoggerClient metricsLoggerClient, InAppMessage inAppMessage, int i) {
        this.mode = i;
        this.client = metricsLoggerClient;
        this.message = inAppMessage;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.mode;
        // The result is cast before the switch, so a task that completes with a non-String value
        // throws ClassCastException in either mode.
        String str = (String) obj;
        switch (i) {
            case 0:
                MetricsLoggerClient.d(this.client, this.message, str);
                return;
            default:
                MetricsLoggerClient.c(this.client, this.message, str);
                return;
        }
    }
}
