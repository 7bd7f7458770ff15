/*
 * Handles the back key for the main offerwall activity by reading the WebView's current URL and
 * choosing among four actions: finish the activity, load exploreUrl, go back in WebView history,
 * or arm a double-press exit. State is shared with the activity. backPressedOnce is set here and
 * cleared by a MainActivityUiTask that the WebView runs two seconds later, so a second release
 * inside that window finishes the activity. The URL checks run in a fixed order. A "filter=true"
 * URL is matched before filterFlag, and /pending, /completed and /explore are matched before
 * WebView history is consulted.
 */
package com.valmenex;

import android.view.KeyEvent;
import android.view.View;

import io.melrafen.offerwall.ui.melraFenMainActivity;

public final class BackKeyListener implements View.OnKeyListener {
    public final melraFenMainActivity activity;

    public BackKeyListener(melraFenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        melraFenMainActivity activity = this.activity;
        boolean consumed = false;
        // Each back press is handled once, on release. Every back release is consumed,
        // including when there is no URL.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            String url = activity.binding.webView.getUrl();
            if (url != null) {
                // A second back press within two seconds closes the activity
                if (url.contains("filter=true")) {
                    if (activity.backPressedOnce) {
                        activity.exitDialog.dismiss();
                        activity.finish();
                    } else {
                        // The first press sets backPressedOnce and shows the exit dialog; the task
                        // posted for 2000 ms later clears it.
                        activity.backPressedOnce = true;
                        activity.binding.webView.postDelayed(new MainActivityUiTask(activity, 1), 2000L);
                        activity.exitDialog.show();
                    }
                } else if (activity.filterFlag) {
                    activity.filterFlag = false;
                    activity.binding.webView.loadUrl(activity.exploreUrl);
                } else if (url.contains("/pending") || url.contains("/completed")) {
                    activity.binding.webView.loadUrl(activity.exploreUrl);
                } else if (url.contains("/explore")) {
                    if (activity.backPressedOnce) {
                        activity.exitDialog.dismiss();
                        activity.finish();
                    } else {
                        activity.backPressedOnce = true;
                        // Kind 2 is posted here; MainActivityUiTask gives kinds 1, 2 and 3 the
                        // same effect.
                        activity.binding.webView.postDelayed(new MainActivityUiTask(activity, 2), 2000L);
                        activity.exitDialog.show();
                    }
                } else if (activity.binding.webView.canGoBack() && !url.contains("/explore")) {
                    activity.binding.webView.goBack();
                } else if (url.contains("/taskdescription")) {
                    activity.binding.webView.loadUrl(activity.exploreUrl);
                } else if (activity.backPressedOnce) {
                    activity.finish();
                } else {
                    activity.backPressedOnce = true;
                    activity.binding.webView.postDelayed(new MainActivityUiTask(activity, 3), 2000L);
                }
            }
            consumed = true;
        }
        return consumed;
    }
}
