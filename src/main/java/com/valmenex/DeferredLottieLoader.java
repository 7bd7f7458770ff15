/*
 * Runs one of three deferred jobs as a Callable, chosen by kind: a network load of a Lottie
 * animation, a delegated factory load, or a Processor call on a list of work ids. The fields are
 * shared across kinds and read differently by each branch, so the constructor used must match the
 * kind. For a network load it first builds, once per process, the network cache and fetcher kept
 * in static fields. It then fetches and stores a successful composition in the composition cache.
 */
package com.valmenex;

import android.content.Context;

import androidx.work.impl.Processor;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class DeferredLottieLoader implements Callable {
    public final int kind;
    /**
     * A Context for kinds 0 and 1, and a Processor for kind 2.
     */
    public final Object contextOrProcessor;
    public final String cacheKey;
    /**
     * The second string for kinds 0 and 1, and the list of work ids for kind 2.
     */
    public final Serializable assetOrList;

    /**
     * Kind must be 0 or 1 here. Any other value reaches the default branch, which casts the
     * Context to Processor and throws ClassCastException.
     */
    public DeferredLottieLoader(Context context, int kind, String cacheKey, String assetOrList) {
        this.kind = kind;
        this.contextOrProcessor = context;
        this.cacheKey = cacheKey;
        this.assetOrList = assetOrList;
    }

    public DeferredLottieLoader(Processor processor, ArrayList<String> workIds, String someTag) {
        this.kind = 2;
        this.contextOrProcessor = processor;
        this.assetOrList = workIds;
        this.cacheKey = someTag;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.contextOrProcessor;
                String cacheKey = this.cacheKey;
                String assetOrList = (String) this.assetOrList;
                HashMap cache = LottieCompositionFactory.a;
                NetworkFetcher networkFetcher = com.airbnb.lottie.L.b;
                if (networkFetcher == null) {
                    // Double-checked: the field is read again inside the lock, so two threads that
                    // both saw null build only one fetcher.
                    synchronized (NetworkFetcher.class) {
                        networkFetcher = com.airbnb.lottie.L.b;
                        if (networkFetcher == null) {
                            // The application context is used so the shared cache does not hold on
                            // to the caller's context.
                            Context appContext = context.getApplicationContext();
                            NetworkCache networkCache = com.airbnb.lottie.L.c;
                            if (networkCache == null) {
                                synchronized (NetworkCache.class) {
                                    networkCache = com.airbnb.lottie.L.c;
                                    if (networkCache == null) {
                                        WorkDatabaseOpenHelperFactory databaseOpenHelperFactory = new WorkDatabaseOpenHelperFactory(appContext);
                                        networkCache = new NetworkCache(databaseOpenHelperFactory);
                                        com.airbnb.lottie.L.c = networkCache;
                                    }
                                }
                            }
                            DefaultLottieNetworkFetcher fetcher = new DefaultLottieNetworkFetcher();
                            networkFetcher = new NetworkFetcher(networkCache, fetcher);
                            com.airbnb.lottie.L.b = networkFetcher;
                        }
                    }
                }
                LottieResult result = networkFetcher.a(context, cacheKey, assetOrList);
                if (assetOrList != null) {
                    LottieComposition composition = result.a;
                    if (composition != null) {
                        // The composition is stored under the third constructor argument, not
                        // under cacheKey. A failed load, or a null third argument, leaves the
                        // cache unchanged.
                        LottieCompositionCache.b.a.put(assetOrList, composition);
                    }
                }
                return result;
            }
            case 1:
                return LottieCompositionFactory.b((Context) this.contextOrProcessor,
                        this.cacheKey, (String) this.assetOrList);
            default:
                Processor processor = (Processor) this.contextOrProcessor;
                ArrayList ids = (ArrayList) this.assetOrList;
                return Processor.a(processor, ids, this.cacheKey);
        }
    }

}
