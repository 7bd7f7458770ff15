/*
 * Packages a deferred side effect as an RxJava Action for operators that take one. The operation
 * picks the static helper and the cast of the argument. Operation 0 passes a campaigns response to
 * CampaignCacheClient; 1 to 3 pass a dismiss type, an action or an error reason to
 * DisplayCallbacksImpl; any other value passes a rate limit to RateLimiterClient.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Action;

public final class DisplayAction implements Action {
    public final int operation;
    public final Object target;
    public final Object argument;

    /**
     * The target and argument must have the types the chosen case casts to; nothing is checked
     * until run().
     */
    public DisplayAction(int operation, Object target, Object argument) {
        this.operation = operation;
        this.target = target;
        this.argument = argument;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.operation) {
            case 0:
                CampaignCacheClient.e((CampaignCacheClient) this.target, (FetchEligibleCampaignsResponse) this.argument);
                return;
            case 1:
                DisplayCallbacksImpl.d((DisplayCallbacksImpl) this.target, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.argument);
                return;
            case 2:
                // The model Action is fully qualified because the implemented
                // io.reactivex.functions.Action is imported under the same simple name.
                DisplayCallbacksImpl.f((DisplayCallbacksImpl) this.target, (com.google.firebase.inappmessaging.model.Action) this.argument);
                return;
            case 3:
                DisplayCallbacksImpl.j((DisplayCallbacksImpl) this.target, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.argument);
                return;
            default:
                RateLimiterClient.e((RateLimiterClient) this.target, (RateLimitProto.RateLimit) this.argument);
                return;
        }
    }
}
