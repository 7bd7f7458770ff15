/*
 * Runnable bound to one melraFenMainActivity whose kind, fixed at construction, picks between a
 * layout swap and a flag reset; BackKeyListener posts kinds 1, 2 and 3 on the WebView with a 2000
 * ms delay.
 */
package com.valmenex;

import android.view.View;

import io.melrafen.offerwall.ui.melraFenMainActivity;

/**
 * Kind 0 replaces the placeholder with the content; every other kind clears backPressedOnce, which
 * closes BackKeyListener's two-second double-press window.
 */
public final class MainActivityUiTask implements Runnable {
    public final int kind;
    public final melraFenMainActivity activity;

    public MainActivityUiTask(melraFenMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The placeholder and content visibilities are set together, so after the task
                // only the content layout of the two is shown.
                activity.binding.placeholderLayout.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                break;
            }
            // Cases 1, 2 and the default have identical bodies. The separate kinds line up with
            // the three BackKeyListener branches that arm the flag.
            case 1: {
                activity.backPressedOnce = false;
                break;
            }
            case 2: {
                activity.backPressedOnce = false;
                break;
            }
            default: {
                activity.backPressedOnce = false;
                break;
            }
        }
    }
}
