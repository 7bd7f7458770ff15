/*
 * A Consumer bound to one FragmentManager that routes each received value to a static
 * FragmentManager method picked by mode. Mode 0 expects a Configuration, mode 1 an Integer and
 * mode 2 a MultiWindowModeChangedInfo. Mode 3 or any other value expects a
 * PictureInPictureModeChangedInfo.
 */
package com.valmenex;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final int mode;
    public final FragmentManager manager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int i) {
        this.mode = i;
        this.manager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.mode;
        FragmentManager fragmentManager = this.manager;
        // Each instance must only receive values of the type its mode casts to; a mismatched value
        // throws ClassCastException here.
        switch (i) {
            case 0:
                FragmentManager.e(fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(fragmentManager, (Integer) obj);
                return;
            case 2:
                FragmentManager.d(fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.c(fragmentManager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
