/*
 * Adapts a RateLimiterClient and one RateLimit to two RxJava interfaces, each forwarding to a
 * static method on the client. As a Function it receives a RateLimitProto.RateLimit; as a
 * Predicate it receives a RateLimitProto.Counter. The two interfaces map kinds differently, so the
 * same kind value can pick one branch in apply and the other in test.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class RateLimitFilter implements Function, Predicate {

    public final int kind;
    public final RateLimiterClient client;
    public final RateLimit limit;

    public RateLimitFilter(RateLimiterClient rateLimiterClient, RateLimit rateLimit, int i) {
        this.kind = i;
        this.client = rateLimiterClient;
        this.limit = rateLimit;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        int kind = this.kind;
        RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit) obj;
        // Kind 0 calls h; every other kind, including 1, calls i.
        switch (kind) {
            case 0:
                return RateLimiterClient.h(this.client, this.limit, rateLimit);
            default:
                return RateLimiterClient.i(this.client, this.limit, rateLimit);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        boolean b;
        // Kind 1 calls d; every other kind, including 0, calls b.
        switch (this.kind) {
            case 1:
                b = RateLimiterClient.d(this.client, this.limit, (RateLimitProto.Counter) obj);
                return b;
            default:
                b = RateLimiterClient.b(this.client, this.limit, (RateLimitProto.Counter) obj);
                return b;
        }
    }
}
