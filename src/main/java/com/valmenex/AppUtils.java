/*
 * Static helpers used across the offer wall. Two dialogs live in static fields so a later call or
 * a click listener can close them. The preferences file named by ValmeNex's getPName carries the
 * tracked package and the tracking start time. showToast and showUsagePermissionDialog move their
 * work to the main thread themselves.
 */
package com.valmenex;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * The SDK's shared helpers: network state, toasts, the progress and usage-access dialogs, app
 * launches and usage statistics.
 */
public final class AppUtils {
    /** The usage-access dialog on screen, closed by its button (UsageAccessClickListener). */
    public static Dialog usageAccessDialog;
    /**
     * At most one progress dialog is tracked; showProgress closes the previous one before
     * replacing it.
     */
    private static Dialog progressDialog;

    private AppUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        // Trimmed first, so a whitespace-only string such as "  " counts as empty too.
        return value == null || value.trim().isEmpty();
    }

    /** Safe from any thread: the toast is shown on the main thread. */
    public static void showToast(final Context context, final String message) {
        // The Handler on the main looper queues the toast behind current main-thread work, so it
        // appears after this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Null when there is no connectivity service or no active network, so callers treat both as
     * offline.
     */
    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities caps = capabilities(context);
        // A VPN counts as available; an active network with none of these four transports does
        // not.
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }

    public static boolean isVpnConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        // True only when the active network itself carries the VPN transport.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** Shows the loading dialog; dismissProgress, or onProgressTimeout after ten seconds, closes it. */
    public static void showProgress(Activity activity) {
        // Closing first keeps a second call from leaving an earlier dialog on screen with no
        // reference to it.
        dismissProgress();
        progressDialog = new Dialog(activity);
        // Not cancelable, so Back cannot close it; only dismissProgress, directly or through the
        // time-out, does.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(new ProgressBar(activity));
        progressDialog.show();
        // 10000 ms is the ten-second time-out.
        new Handler(Looper.getMainLooper()).postDelayed(new MixedTaskRunnable(-1), 10000);
    }

    public static void dismissProgress() {
        // Dismissing can throw, for example when the activity's window is gone; the error is only
        // printed.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared in every case, so the next call starts fresh even when dismissal failed.
        progressDialog = null;
    }

    /** The progress time-out: a page that never finishes loading does not keep the dialog up. */
    public static void onProgressTimeout() {
        dismissProgress();
    }

    public static boolean openPlayStore(Context context, String packageName) {
        if (isNullOrEmpty(packageName)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a store app, the same intent, flags included, is retried with the web page
            // for the package.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
        // True means a launch was attempted for a non-blank package name, not that anything
        // opened.
        return true;
    }

    /** Every 15 s while the wall is shown (PeriodicRefreshTask): the offers are synced again. */
    public static void periodicRefresh(PlaytimeOfferWallActivity activity) {
        // Skipped while the activity is finishing or offline, so a closing wall does not start a
        // sync.
        if (!activity.isFinishing() && isNetworkAvailable(activity)) {
            OffersSyncer.sync(activity);
        }
    }

    /** Usage is counted from now on (UsageTrackingAlarmReceiver). */
    public static void initUsageTracking(Context context) {
        // Stored in the same preferences file from which ApiHeaderInterceptor reads its saved ids.
        context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit()
                .putLong("USAGE_TRACKING_START", System.currentTimeMillis()).apply();
    }

    /** Milliseconds that packageName was in the foreground between startTime and endTime. */
    public static long getAppUsageTime(Context context, long startTime, long endTime, String packageName) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long total = 0;
        // INTERVAL_BEST lets the system choose bucket sizes for the range; every matching bucket
        // is summed, so buckets of 60000 and 30000 ms give 90000. No match gives 0.
        for (UsageStats stats : manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, startTime, endTime)) {
            if (stats.getPackageName().equals(packageName)) {
                total += stats.getTotalTimeInForeground();
            }
        }
        return total;
    }

    public static boolean isUsagePermissionGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; a mode the user never set, or a denial, reads as not granted.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** Safe from any thread: the dialog asks for usage access and its button opens the settings. */
    public static void showUsagePermissionDialog(final Activity activity, final String message) {
        // Views must be built on the UI thread, so the whole dialog is assembled inside
        // runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                // setPadding takes pixels, so this is 48 px on each side, not 48 dp.
                layout.setPadding(48, 48, 48, 48);
                TextView text = new TextView(activity);
                text.setText(message);
                layout.addView(text);
                Button allow = new Button(activity);
                allow.setText("Allow");
                allow.setOnClickListener(new UsageAccessClickListener(activity));
                layout.addView(allow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Kept in the static field so UsageAccessClickListener can close it; a later call
                // replaces the reference.
                usageAccessDialog = new Dialog(activity);
                usageAccessDialog.setContentView(layout);
                usageAccessDialog.show();
            }
        });
    }

    /** An offer without usage tracking: the offers are synced so the wall shows its new state. */
    public static void onGeneralOfferClicked(Activity activity) {
        OffersSyncer.sync(activity);
    }

    public static void launchApp(Activity activity, String packageName) {
        // Null when the package is not installed or has no launcher entry; the store page is
        // opened instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            openPlayStore(activity, packageName);
        }
    }

    /** Launches the app and remembers it for the usage check (ValmeNex.setTimer). */
    public static void launchTrackedApp(Activity activity, String packageName) {
        // Saved before launching, so the package is remembered even when the launch falls back to
        // the store.
        activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit()
                .putString("TRACKED_PACKAGE", packageName).apply();
        launchApp(activity, packageName);
    }
}
