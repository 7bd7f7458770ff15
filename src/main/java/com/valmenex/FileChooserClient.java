/*
 * Chrome client that answers a WebView file-input request by launching the system chooser from the
 * hosting activity and holding the WebView's callback on that activity until a result comes back.
 */
package com.valmenex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class FileChooserClient extends WebChromeClient {
    public final PlaytimeOfferWallActivity activity;

    public FileChooserClient(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        activity.isFileChooserShown = true;
        // A callback left from an earlier request is answered with null and dropped, so only one
        // request waits at a time.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
        activity.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            // The chooser's result returns to the activity under request code 100.
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // Returning false with the callback cleared tells WebView the chooser was not shown,
            // so the activity holds no callback for a result that will never arrive.
            activity.filePathCallback = null;
            AppUtils.showToast(activity, "Cannot Open File Chooser");
            return false;
        }
        return true;
    }
}
