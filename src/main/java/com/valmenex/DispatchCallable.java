/*
 * Defers one of several library calls to a Callable, with the operation chosen at construction.
 * The target and argument are cast to the types the chosen case expects. Whatever runs call()
 * takes its return value as the result. The cases pass their argument to static helpers on
 * ConfigCacheClient, FcmBroadcastProcessor, FirebaseRemoteConfig and ProtoStorageClient, or call
 * LottieCompositionFactory.b for a LottieAnimationView.
 */
package com.valmenex;

import android.content.Context;
import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Parser;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {

    /**
     * The number of the operation performed by this object.
     */
    public final int operation;
    /**
     * Receiver of the call, whose type must match the operation; for example, a
     * FirebaseRemoteConfig for 3 and 4.
     */
    public final Object target;
    /**
     * Second value for the call, cast per case; for operation 5 it is a String name.
     */
    public final Object argument;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int op = this.operation;
        Object arg = this.argument;
        Object receiver = this.target;
        switch (op) {
            case 0:
                throw null;
            case 1:
                return ConfigCacheClient.b((ConfigCacheClient) receiver, (ConfigContainer) arg);
            case 2:
                return FcmBroadcastProcessor.b((Context) receiver, (Intent) arg);
            case 3:
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) receiver, (CustomSignals) arg);
            case 4:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) receiver, (FirebaseRemoteConfigSettings) arg);
            case 5:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) receiver;
                // When the view's j flag is set, the third argument is the name with "asset_" in
                // front, so "intro.json" gives "asset_intro.json". Otherwise null is passed.
                return lottieAnimationView.j ? LottieCompositionFactory.b(lottieAnimationView.getContext(), (String) arg, "asset_" + ((String) arg)) : LottieCompositionFactory.b(lottieAnimationView.getContext(), (String) arg, null);
            case 6:
                return ProtoStorageClient.a((ProtoStorageClient) receiver, (AbstractMessageLite) arg);
            // Any operation outside 0 to 6 ends here and needs a ProtoStorageClient target with a
            // Parser argument.
            default:
                return ProtoStorageClient.b((ProtoStorageClient) receiver, (Parser) arg);
        }
    }

    /**
     * Arguments come in the order operation, target, argument, unlike ResultCallable, which takes
     * the target first.
     */
    public DispatchCallable(int operation, Object target, Object argument) {
        this.operation = operation;
        this.target = target;
        this.argument = argument;
    }
}
