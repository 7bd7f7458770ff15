/*
 * Runnable that flips the main activity's progress view and WebView in opposite directions,
 * reaching the activity through a MainActivityHolder. Kind 0 hides the progress view and shows the
 * WebView; any other kind shows the progress view and hides the WebView.
 */
package com.valmenex;

import android.view.View;

import handlers.MainActivityHolder;

import io.melrafen.offerwall.ui.melraFenMainActivity;

public final class ProgressVisibilityTask implements Runnable {
    public final int kind;
    public final MainActivityHolder owner;

    public ProgressVisibilityTask(MainActivityHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        MainActivityHolder owner = this.owner;
        switch (this.kind) {
            case 0: {
                melraFenMainActivity activity = owner.activity;
                // Both views are set in the same run, so after either kind exactly one of the pair
                // is visible.
                activity.binding.progressView.setVisibility(View.GONE);
                activity.binding.webView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                melraFenMainActivity activity = owner.activity;
                activity.binding.progressView.setVisibility(View.VISIBLE);
                activity.binding.webView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
