/*
 * Loads the offer wall page into a WebView and keeps it up to date while the user leaves for
 * offers and comes back. onCreate reads the "url" and "isDetails" extras. It then wires the
 * WebView to WebPageHandler, FileChooserClient and OfferWallJsBridge, registers a default-network
 * callback, and runs OfferWallConnectivityRunnable once with the current VPN state. Its fields are
 * public, and each helper is built with the activity itself. onResume may reload the page or sync
 * offers, then posts refreshTask 15 seconds out on the main-thread handler; onPause, onDestroy and
 * onOfferActionStarted remove it.
 */
package com.valmenex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.valmenex.AppUtils;
import com.valmenex.FileChooserClient;
import com.valmenex.OfferWallNetworkCallback;
import com.valmenex.OfferWallConnectivityRunnable;
import com.valmenex.OfferWallJsBridge;
import com.valmenex.OffersSyncer;
import com.valmenex.PeriodicRefreshTask;
import com.valmenex.WebPageHandler;
import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;

import java.util.ArrayList;
import java.util.Arrays;

import earn.prizepoll.android.app.R;

/**
 * The offer wall: the page named by the "url" extra (ValmeNex.open) in a WebView whose JavaScript
 * reaches OfferWallJsBridge as "Android".
 */
public class PlaytimeOfferWallActivity extends AppCompatActivity {
    /** The last accepted offer tap; taps within a second of it are ignored. */
    public static long lastClickTime;

    public WebView webView;
    public String url;
    /**
     * Bound to the main looper, so refreshTask runs on the UI thread, and removeCallbacks here
     * cancels what postDelayed queued.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LinearLayout errorLayout;
    public LinearLayout contentLayout;
    public LottieAnimationView animationView;
    public TextView errorTextView;
    /**
     * A pending answer for the page's file input. onActivityResult hands it the picked URIs once
     * and then drops it, so the same callback is never answered twice.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public boolean isFileChooserShown;
    public boolean isDetailsOpen;
    public boolean isDetailsScreenOpened;
    public boolean isPermissionRequested;
    public boolean isAppOpened;
    public int conversionId;
    public int destinationUrlMatchType;
    public String destinationUrl = "";
    public String runningOffer;
    public ActivityResultLauncher<Intent> webviewLauncher;
    /**
     * An ArrayList copy rather than the bare Arrays.asList view, so entries can be added or
     * removed later. It starts with two entries.
     */
    public final ArrayList<String> offlineUrlKeywords = new ArrayList<>(Arrays.asList("net::ERR_", "Webpage not available"));
    public WebPageHandler webPageHandler;
    private OfferWallNetworkCallback networkCallback;
    /**
     * A single instance, so removeCallbacks finds and cancels the exact Runnable that onResume
     * posted.
     */
    private final PeriodicRefreshTask refreshTask = new PeriodicRefreshTask(this);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playtime_webview_screen);
        webView = findViewById(R.id.webView);
        errorLayout = findViewById(R.id.errorLayout);
        contentLayout = findViewById(R.id.contentLayout);
        animationView = findViewById(R.id.animationView);
        errorTextView = findViewById(R.id.errorTextView);
        // Read once. The reloads after a launcher result or a granted permission reuse this same
        // value.
        url = getIntent().getStringExtra("url");
        // false when the launcher sent no "isDetails" extra.
        isDetailsOpen = getIntent().getBooleanExtra("isDetails", false);
        // A tracking page that reports its conversion closes with RESULT_OK: the wall shows the
        // new state.
        webviewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other code, such as RESULT_CANCELED from a back press, leaves the wall page as
            // it is.
            if (result.getResultCode() == RESULT_OK) {
                webView.loadUrl(url);
            }
        });
        // Both settings are set before anything is loaded. DOM storage gives the page's script
        // localStorage and sessionStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webPageHandler = new WebPageHandler(this);
        webView.setWebViewClient(webPageHandler);
        webView.setWebChromeClient(new FileChooserClient(this));
        // The page script sees the bridge as window.Android. It is added in onCreate, before this
        // activity calls loadUrl.
        webView.addJavascriptInterface(new OfferWallJsBridge(this), "Android");
        // The same instance is unregistered in onDestroy, so this callback is kept as long as the
        // activity lives.
        networkCallback = new OfferWallNetworkCallback(this);
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
        // Opened before the first check. WebPageHandler closes it when a page finishes, and
        // onDestroy closes it too.
        AppUtils.showProgress(this);
        // Runs directly on the main thread rather than being posted, so the first connectivity and
        // VPN check happens inside onCreate.
        new OfferWallConnectivityRunnable(networkCallback, AppUtils.isVpnConnected(this), 1).run();
    }

    /** The stored offer with this id, or a blank one when the wall shows an offer not synced yet. */
    public static PartnerApps findPartnerApp(Context context, String partnerAppId) {
        // Throws NumberFormatException unless the id is a plain decimal int: "42" looks up offer
        // 42, while "12a" or "" throw.
        int id = Integer.parseInt(partnerAppId);
        PartnerApps app = AppDatabase.getInstance(context).offerDao().getOffer(id);
        // The blank offer keeps the id and has "" for offer_type_id and destination_url, null for
        // the other strings and 0 for the ints. click_time and install_payout keep their Java
        // defaults, 0 and null. Nothing is written to the database.
        return app != null ? app : new PartnerApps(id, null, null, 0, null, 0, null, "", 0, "", 0);
    }

    /** The user leaves the wall for an offer: no refreshes until the wall is shown again. */
    public void onOfferActionStarted() {
        // Cancels only a refresh that is already pending; onResume posts a new one when the wall
        // is shown again.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so a later resume without a new permission
        // request does not reload again.
        if (isPermissionRequested && AppUtils.isUsagePermissionGranted(this)) {
            isPermissionRequested = false;
            webView.loadUrl(url);
        }
        // Both markers are cleared before the sync, so the next resume does not sync again for the
        // same offer visit.
        if (runningOffer != null || isAppOpened) {
            runningOffer = null;
            isAppOpened = false;
            OffersSyncer.sync(this);
        }
        // Each resume queues one refresh 15000 ms (15 s) later. onPause removes it before a later
        // resume can post another.
        handler.postDelayed(refreshTask, 15000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the post in onResume, so no refresh runs while the wall is hidden.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 answers the page's file input. parseResult gives null on a cancel,
        // and the page still has to receive that null before it can open another chooser.
        if (requestCode == 100 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
        // Reset after every result, whatever its request code.
        isFileChooserShown = false;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the refresh again even if onPause already did; with nothing pending,
        // removeCallbacks does nothing.
        handler.removeCallbacks(refreshTask);
        // Closes a progress that is still open when the page never finished loading.
        AppUtils.dismissProgress();
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
    }
}
