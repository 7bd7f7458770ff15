/*
 * RxJava Action that, when run, passes the stored ImpressionStorageClient and
 * CampaignImpressionList to one of two static ImpressionStorageClient methods, chosen by kind.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.functions.Action;

/** @noinspection ALL*/
public final class ImpressionStorageAction implements Action {

    /**
     * 0 selects the first method; every other value selects the second.
     */
    public final int kind;
    public final ImpressionStorageClient client;
    public final CampaignImpressionList list;


    public ImpressionStorageAction(ImpressionStorageClient client, CampaignImpressionList list, int kind){
        this.kind = kind;
        this.client = client;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                ImpressionStorageClient.f(client, list);
                break;
            default:
                ImpressionStorageClient.e(client, list);
                break;

        }
    }
}
