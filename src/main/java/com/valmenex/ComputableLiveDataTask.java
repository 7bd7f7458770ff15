/*
 * Runs one of two static ComputableLiveData routines on the stored instance as a plain Runnable:
 * kind 0 calls a, and any other value calls b.
 */
package com.valmenex;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataTask implements Runnable {
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableLiveDataTask(ComputableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComputableLiveData.a(this.liveData);
                return;
            default:
                ComputableLiveData.b(this.liveData);
        }
    }
}
