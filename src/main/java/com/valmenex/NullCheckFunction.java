/*
 * A Function1 that in mode 0 returns a Boolean telling whether its argument is null. In any other
 * mode it calls ArraysKt.i with a null first argument and then throws, so it never returns
 * normally.
 */
package com.valmenex;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class NullCheckFunction implements Function1 {
    public final int mode;

    public NullCheckFunction(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The result is boxed because Function1 returns Object: null gives TRUE and any
                // other value gives FALSE.
                return Boolean.valueOf(obj == null);
            default:
                ArraysKt.i(null, obj);
                throw null;
        }
    }
}
