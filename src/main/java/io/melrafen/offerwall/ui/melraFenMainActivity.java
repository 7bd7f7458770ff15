/*
 * Shows the offerwall in a WebView with a JavaScript bridge named "Android", plus a no-internet
 * layout. onCreate reads the id extras, configures the WebView, registers a network callback and a
 * connectivity receiver, and calls checkInternetAndLoadContent. onDestroy unregisters the callback
 * and the receiver. When online, checkInternetAndLoadContent checks usage-stats access. If access
 * is granted, it posts a device profile through createProfile. Otherwise it shows the usage-access
 * dialog and marks the profile as pending, and onResume sends that pending profile once access is
 * granted. loadExploreUrl loads the explore page and starts an ExploreTask on a cached thread
 * pool.
 */
package io.melrafen.offerwall.ui;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import handlers.ConnectivityReceiver;
import handlers.ExploreWebViewClient;
import handlers.MainActivityHolder;
import handlers.ProfileCallback;

import com.valmenex.ExploreTask;
import com.valmenex.MultiActionClickListener;
import com.valmenex.UtilityRunnable;
import com.valmenex.BackKeyListener;

import io.melrafen.offerwall.R;
import io.melrafen.offerwall.apiServices.ApiServices;
import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.databinding.ActivityMelraFenMainBinding;
import io.melrafen.offerwall.ui.dialog.DialogExit;
import io.melrafen.offerwall.ui.dialog.DialogUsageAccess;
import io.melrafen.offerwall.utils.FingerPrintUtil;
import io.melrafen.offerwall.utils.VPNUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the offerwall web page. It expects the app id, user id, account id and gaid extras set by
 * MelraFen.openOfferwall.
 */
public class melraFenMainActivity extends AppCompatActivity  {
    public ActivityMelraFenMainBinding binding;
    public String exploreUrl;
    public String appId;
    public String userId;
    public String accountId;
    public String gaId;
    public String deviceId;
    public boolean backPressedOnce=false;
    public ConnectivityManager connectivityManager;
    public MainActivityHolder networkCallback;
    public ConnectivityReceiver connectivityReceiver;
    public ExecutorService executor;
    /**
     * Set from page JavaScript through filterClicked.
     */
    public Boolean filterFlag=false;
    public DialogExit exitDialog;
    public DialogUsageAccess usageAccessDialog;
    /**
     * The first onResume follows onCreate, which has already run the usage-access check, so that
     * resume skips it.
     */
    public boolean firstResume = true;
    /**
     * Set when usage access is missing; onResume clears it and sends the profile once access is
     * granted.
     */
    public Boolean profileCreationPending = false;
    public static final int DEFAULT_FLAG = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMelraFenMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.hide();
        }

        // Cached pool, so each ExploreTask that overlaps another gets its own thread.
        executor = Executors.newCachedThreadPool();

        Intent intent = getIntent();
        appId = intent.getStringExtra(getString(R.string.app_id_key));
        userId = intent.getStringExtra(getString(R.string.user_id_key));
        accountId = intent.getStringExtra(getString(R.string.account_id_key));
        // appId and accountId must be numeric strings because they are later passed to
        // Integer.parseInt; openOfferwall supplies "621918" and "1036".
        gaId = intent.getStringExtra(getString(R.string.gaid_key));

        exitDialog = new DialogExit(this, this);
        usageAccessDialog = new DialogUsageAccess(this, this);

        deviceId = android.provider.Settings.Secure.getString(
                this.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Temporary client; the last line of onCreate replaces it with ExploreWebViewClient.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Page scripts can call Android.back() and Android.filterClicked(); only the
        // @JavascriptInterface methods are exposed.
        binding.webView.addJavascriptInterface(new WebAppInterface(), "Android");

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setDomStorageEnabled(true);

        binding.button.setOnClickListener(new MultiActionClickListener(this,10));

        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        binding.webView.setOnKeyListener(new BackKeyListener(this));

        // Register network callback
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new MainActivityHolder(this);
        // A request naming several transports matches networks that have any of them, here Wi-Fi
        // or cellular.
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build(),
                networkCallback
        );

        // Register BroadcastReceiver
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        checkInternetAndLoadContent();
        // Replaces the plain client set above, so pages loaded from now on go through
        // ExploreWebViewClient.
        binding.webView.setWebViewClient(new ExploreWebViewClient(this));

    }

    public final void checkInternetAndLoadContent() {
        Log.d("morgan", "checkInternetAndLoadContent: Checking Internet Availability: " + isNetworkAvailable());
        if (isNetworkAvailable()) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.noInternetLayout.setVisibility(View.GONE);
            // Clears the cache and reloads the current page each time connectivity is confirmed;
            // on the first call from onCreate no page has been loaded yet.
            binding.webView.clearCache(true);
            binding.webView.reload();

            int mode;
            try {
                AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo applicationInfo = getApplicationInfo();

                // Modes other than MODE_ALLOWED, including MODE_DEFAULT, are treated as missing
                // access below.
                mode = appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid,
                        applicationInfo.packageName);
            } catch (Exception e) {
                // Treat a failed check as missing usage access
                mode = AppOpsManager.MODE_ERRORED;
            }

            if(mode == AppOpsManager.MODE_ALLOWED){
                // With the extras from openOfferwall, "621918" and "1036" become 621918 and 1036;
                // a missing or non-numeric extra throws NumberFormatException here.
                createProfile(Integer.parseInt(appId), userId, Integer.parseInt(accountId), deviceId, gaId,  Build.MANUFACTURER,  Build.MODEL,  Build.VERSION.RELEASE,Build.BRAND);
            } else{
                // The flag lets onResume send the profile after the user returns from granting
                // access.
                usageAccessDialog.show();
                profileCreationPending = true;
            }
        } else {
            if (isNetworkAvailable() == false) {
                binding.webView.setVisibility(View.GONE);
                binding.noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void createProfile(int appId, String userId, int accountId, String deviceId, String gaId, String deviceManufacturer, String deviceModel, String androidVersion, String deviceBrand) {

        String deviceFingerprint=FingerPrintUtil.fingerprint(this,deviceId);
        String gaidFingerprint=FingerPrintUtil.fingerprint(this, gaId);

        JSONObject jsonObject = new JSONObject();
        // put with a null value removes the key, so a null gaId leaves "gaid" out of the JSON
        // rather than sending null.
        try {
            jsonObject.put("userId", userId);
            // Taken as int but sent as a string, for example 621918 becomes "621918".
            jsonObject.put("appId", String.valueOf(appId));
            jsonObject.put("accountId", String.valueOf(accountId));
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("gaid", gaId);
            jsonObject.put("deviceFingerprint", deviceFingerprint);
            jsonObject.put("gaidFingerprint", gaidFingerprint);
            jsonObject.put("deviceManufacturer",deviceManufacturer);
            jsonObject.put("deviceBrand", deviceBrand);
            jsonObject.put("deviceModel",deviceModel);
            jsonObject.put("androidVersion",androidVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No charset is given in the media type, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // Shared cached service; ProfileCallback runs on the main thread.
        ApiServices apiService = RetrofitInstance.getApiServices(this);
        apiService.createProfile(body)
                .enqueue(new ProfileCallback(this, appId, userId, accountId, deviceManufacturer, deviceModel, androidVersion, deviceBrand));
    }

    public final void loadExploreUrl(String appId, String userId, String accountId, String deviceManufacturer, String deviceModel, String androidVersion, String exploreFilter, String deviceBrand) {
        try {
            // Values are joined as given, and gaId and deviceId come from the activity fields
            // rather than parameters. For example, appId "621918", userId "u1" and accountId
            // "1036" give "appId=621918&userId=u1&accountId=1036&gaId=...", and a null gaId
            // appears as the text "null".
            String queryParams = "appId=" + appId +
                    "&userId=" + userId +
                    "&accountId=" + accountId +
                    "&gaId=" + gaId +
                    "&deviceId=" + deviceId;

            exploreUrl = "https://ow.melrafen.io/explore?" + queryParams;
            binding.webView.loadUrl(exploreUrl);

            // exploreFilter and the device fields go only to the task, not into the URL; the task
            // runs on the cached pool off the UI thread.
            executor.execute(new ExploreTask(this, appId, userId, accountId, deviceManufacturer, deviceModel, androidVersion, exploreFilter, deviceBrand));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ethernet counts as available here, although the callback registered in onCreate asks only
     * for Wi-Fi or cellular.
     */
    public final boolean isNetworkAvailable() {
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    public class WebAppInterface {
        @JavascriptInterface
        public void back()
        {
            // Bridge methods are called on a WebView background thread, so the work is posted to
            // the UI thread.
            runOnUiThread(new UtilityRunnable(melraFenMainActivity.this,25));
        }

        @JavascriptInterface
        public void filterClicked() {
            // Only sets a flag, so no hop to the UI thread is needed.
            filterFlag = true;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Each object is assigned just before it is registered in onCreate; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }

        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if(VPNUtil.isVpnConnected(this)){
            // Dispatches a back press, just as if the user had pressed back, whenever the activity
            // resumes with a VPN on.
            getOnBackPressedDispatcher().onBackPressed();
        } else {

            // Skip executing the code on the first onResume call
            if (firstResume) {
                firstResume = false;
            } else {
                int mode;
                try {
                    AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    ApplicationInfo applicationInfo = getApplicationInfo();

                    mode = appOps.checkOpNoThrow(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            applicationInfo.uid,
                            applicationInfo.packageName);
                } catch (Exception e) {
                    // Treat a failed check as missing usage access
                    mode = AppOpsManager.MODE_ERRORED;
                }

                // The pending flag is cleared before the request, so later resumes do not send the
                // profile again.
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    if(profileCreationPending == true){
                        profileCreationPending = false;
                        createProfile(Integer.parseInt(appId), userId, Integer.parseInt(accountId), deviceId, gaId, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.BRAND);
                    }
                } else {
                    // Shown on every later resume while access is missing, even when no profile is
                    // pending.
                    usageAccessDialog.show();
                }
            }

        }
    }

}
