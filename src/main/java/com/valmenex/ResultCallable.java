/*
 * Wraps one no-argument call in a Callable whose return value becomes the result for whatever runs
 * it. The operation selects the call and the cast of the target. Operations 0 to 5 call into
 * CampaignCacheClient, ConfigStorageClient.read, CrashlyticsCore, DisplayCallbacksImpl,
 * FirebaseInstallations and IdGenerator. Operation 6 passes a ByteArrayInputStream with a null
 * second argument to LottieCompositionFactory.d, and any other value calls getDefault on a
 * RemoteConfigComponent.
 */
package com.valmenex;

import androidx.work.impl.utils.IdGenerator;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int operation;
    public final Object target;

    /**
     * The target comes first and the operation second, the reverse of DispatchCallable.
     */
    public ResultCallable(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.operation) {
            case 0:
                return CampaignCacheClient.a((CampaignCacheClient) this.target);
            case 1:
                return ((ConfigStorageClient) this.target).read();
            case 2:
                return CrashlyticsCore.b((CrashlyticsCore) this.target);
            case 3:
                return DisplayCallbacksImpl.e((TaskCompletionSource) this.target);
            case 4:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 5:
                return IdGenerator.b((IdGenerator) this.target);
            case 6:
                return LottieCompositionFactory.d((ByteArrayInputStream) this.target, null);
            default:
                return ((RemoteConfigComponent) this.target).getDefault();
        }
    }
}
