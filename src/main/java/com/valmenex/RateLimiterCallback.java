/*
 * Adapts a RateLimiterClient to RxJava's Consumer and Function interfaces by forwarding to static
 * methods on the client. accept picks its target by kind, while apply ignores kind entirely.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class RateLimiterCallback implements Consumer, Function {

    public final int kind;
    public final RateLimiterClient client;

    public RateLimiterCallback(RateLimiterClient rateLimiterClient, int i) {
        this.kind = i;
        this.client = rateLimiterClient;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        RateLimiterClient rateLimiterClient;
        // Kind 0 expects a RateLimitProto.RateLimit and calls a. Any other kind expects a
        // Throwable and calls c, so one class can serve as both the value consumer and the error
        // consumer.
        switch (this.kind) {
            case 0:
                rateLimiterClient = this.client;
                RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit) obj;
                RateLimiterClient.a(rateLimiterClient, rateLimit);
                return;
            default:
                rateLimiterClient = this.client;
                RateLimiterClient.c(rateLimiterClient, (Throwable) obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Calls g no matter which kind this instance was built with.
        return RateLimiterClient.g(this.client, (RateLimitProto.RateLimit) obj);
    }
}
