/*
 * Adapts a CampaignCacheClient to RxJava callbacks. As a Consumer it forwards a
 * FetchEligibleCampaignsResponse (operation 0) or a Throwable (any other operation) to static
 * helpers on the client. As a Predicate it always tests a response through CampaignCacheClient.c,
 * whatever the operation.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class CampaignConsumer implements Consumer, Predicate {
    public final int operation;
    public final CampaignCacheClient client;

    public CampaignConsumer(CampaignCacheClient client, int operation) {
        this.operation = operation;
        this.client = client;
    }

    @Override
    public void accept(Object value) {
        // The value is cast by operation, so the source must deliver a response for 0 and a
        // Throwable otherwise.
        switch (this.operation) {
            case 0:
                CampaignCacheClient.b(client, (FetchEligibleCampaignsResponse) value);
                return;
            default:
                CampaignCacheClient.d(client, (Throwable) value);
        }
    }

    @Override
    public boolean test(Object value) {
        return CampaignCacheClient.c(client, (FetchEligibleCampaignsResponse) value);
    }
}
