/*
 * An RxJava Action that dispatches on its index to one static no-argument method: 0 calls
 * DisplayCallbacksImpl.a, 1 calls DisplayCallbacksImpl.k, and any other value calls
 * InAppMessageStreamManager.k.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.functions.Action;

public final class IndexedAction implements Action {
    public final int index;

    public IndexedAction(int i) {
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                DisplayCallbacksImpl.a();
                return;
            case 1:
                DisplayCallbacksImpl.k();
                return;
            // Every index other than 0 or 1, negatives included, ends here.
            default:
                InAppMessageStreamManager.k();
                return;
        }
    }
}
