/*
 * A Consumer bound to one FragmentActivity that passes each value to a static FragmentActivity
 * method chosen by mode. Mode 0 casts the value to Configuration; every other mode casts it to
 * Intent.
 */
package com.valmenex;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityConsumer implements Consumer {
    public final int mode;
    public final FragmentActivity activity;

    public FragmentActivityConsumer(FragmentActivity fragmentActivity, int i) {
        this.mode = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        FragmentActivity fragmentActivity = this.activity;
        switch (i) {
            case 0:
                // The value's type has to match the mode, because a value of the other type fails
                // the cast with ClassCastException.
                FragmentActivity.h(fragmentActivity, (Configuration) obj);
                return;
            default:
                FragmentActivity.j(fragmentActivity, (Intent) obj);
                return;
        }
    }
}
