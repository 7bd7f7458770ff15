/*
 * Shows an offer's page with UrlTrackingWebViewClient, which is built with this activity. The
 * activity's public fields carry the tracking data from the launch intent: the page URL, offer id,
 * match type and URL list. Network changes and the first VPN check all go through one
 * UiThreadCallback created in onCreate. This screen has no JavaScript bridge and no timed refresh,
 * unlike the wall.
 */
package com.valmenex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.valmenex.AppUtils;
import com.valmenex.FileChooserWebChromeClient;
import com.valmenex.StatusCallback;
import com.valmenex.UiThreadCallback;
import com.valmenex.UrlTrackingWebViewClient;

import earn.prizepoll.android.app.R;

/**
 * A destination-URL offer (WebviewLaunchTask): its page, watched by UrlTrackingWebViewClient for
 * the URLs that count as a conversion.
 */
public class PlaytimeUrlTrackingWebviewActivity extends AppCompatActivity {
    public WebView webView;
    public String url;
    public LottieAnimationView animationView;
    public TextView errorTextView;
    public LinearLayout errorLayout;
    /**
     * Filled by the chooser client. onActivityResult answers it once and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /** One URL (type 1, exact match) or a comma-separated list of URL parts (type 2). */
    public String trackingUrls;
    public int trackingType;
    public int offerId;
    private ConnectivityManager.NetworkCallback networkCallback;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playtime_webview_screen);
        webView = findViewById(R.id.webView);
        errorLayout = findViewById(R.id.errorLayout);
        animationView = findViewById(R.id.animationView);
        errorTextView = findViewById(R.id.errorTextView);
        Intent intent = getIntent();
        url = intent.getStringExtra("urlPage");
        // Read from the "conversionId" extra; 0 when the extra is absent.
        offerId = intent.getIntExtra("conversionId", 0);
        // 0 when the extra is absent, which is neither of the two types described on trackingUrls.
        trackingType = intent.getIntExtra("destination_url_match_type", 0);
        // null when the launcher sent no "destination_url" extra.
        trackingUrls = intent.getStringExtra("destination_url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new UrlTrackingWebViewClient(this));
        webView.setWebChromeClient(new FileChooserWebChromeClient(this));
        // One status object serves both the network callback and the VPN check, so every change is
        // reported through the same UiThreadCallback.
        final StatusCallback status = new UiThreadCallback(this);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // A regained network is reported only while the error layout is visible; with the
                // page on screen nothing happens.
                if (errorLayout.getVisibility() == View.VISIBLE) {
                    status.onNetworkChanged(true);
                }
            }

            @Override
            public void onLost(Network network) {
                // A lost network is reported every time, whether or not the error layout is
                // showing.
                status.onNetworkChanged(false);
            }
        };
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
        // The progress opens before the VPN result is handed on, and both happen inside onCreate.
        AppUtils.showProgress(this);
        status.onVpnChecked(AppUtils.isVpnConnected(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 answers the page's file input. parseResult gives null on a cancel,
        // and that null must still be delivered.
        if (requestCode == 100 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history before it leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress still open and unregisters the same callback instance registered in
        // onCreate.
        AppUtils.dismissProgress();
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
    }
}
