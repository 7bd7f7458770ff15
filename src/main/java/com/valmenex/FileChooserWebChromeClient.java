/*
 * Lets pages in the PlaytimeUrlTrackingWebviewActivity web view open a file picker.
 * onShowFileChooser stores the WebView callback in the activity's filePathCallback field and
 * launches the picker intent with request code 100.
 */
package com.valmenex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;

public final class FileChooserWebChromeClient extends WebChromeClient {

    public final PlaytimeUrlTrackingWebviewActivity activity;

    public FileChooserWebChromeClient(PlaytimeUrlTrackingWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        PlaytimeUrlTrackingWebviewActivity webviewActivity = this.activity;
        // An earlier callback still pending is answered with null, which cancels that request
        // before it is replaced.
        if (webviewActivity.filePathCallback != null) {
            webviewActivity.filePathCallback.onReceiveValue(null);
            webviewActivity.filePathCallback = null;
        }
        webviewActivity.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            webviewActivity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // On failure the callback is dropped and false is returned, telling WebView the
            // chooser was not shown. This code must then not invoke the callback.
            webviewActivity.filePathCallback = null;
            AppUtils.showToast(webviewActivity,("Cannot Open File Chooser"));
            return false;
        }
        return true;
    }

}
