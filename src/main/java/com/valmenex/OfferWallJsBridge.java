/*
 * Serves as the JavaScript bridge that the offer wall page in PlaytimeOfferWallActivity calls.
 * WebView invokes @JavascriptInterface methods on a background thread, so methods that change
 * views post runnables through runOnUiThread, while flag changes are written to activity fields
 * directly. Yes/no answers are returned as 1 or 0. onOfferClicked is the main path: it checks the
 * network, debounces clicks, resets per-click state, checks usage permission, records and tracks
 * the partner app, then launches the offer according to actionType. The remaining methods start or
 * stop usage tracking, sync data and close the wall.
 */
package com.valmenex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.webkit.JavascriptInterface;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.database.PartnerApps;
import com.valmenex.network.ApiInterface;

import java.util.Calendar;

public final class OfferWallJsBridge {
    /**
     * This activity is shared with the page: the bridge reads its preferences and package manager
     * and writes its offer and flag fields.
     */
    public final PlaytimeOfferWallActivity activity;

    public OfferWallJsBridge(PlaytimeOfferWallActivity playtimeOfferWallActivity) {
        this.activity = playtimeOfferWallActivity;
    }

    /**
     * Clears isDetailsOpen, which is a different field from the isDetailsScreenOpened set below.
     */
    @JavascriptInterface
    public void closeDetailsScreen() {
        this.activity.isDetailsOpen = false;
    }

    @JavascriptInterface
    public void closeOfferWall() {
        try {
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 when getPackageInfo finds the package and 0 when it throws NameNotFoundException.
     */
    @JavascriptInterface
    public int isAppInstalled(String packageName) {
        boolean installed;
        PackageManager packageManager = this.activity.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
            installed = false;
        }
        return installed ? 1 : 0;
    }

    @JavascriptInterface
    public int isConsentAccepted() {
        // A missing IS_CONSENT_GIVEN key counts as false, so consent reads as 0 until it is
        // stored.
        return this.activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getBoolean("IS_CONSENT_GIVEN", false) ? 1 : 0;
    }

    @JavascriptInterface
    public void isDetailsScreenOpened(int opened) {
        try {
            // Only exactly 1 means open; any other value, such as 0, 2 or -1, records the screen
            // as closed.
            this.activity.isDetailsScreenOpened = opened == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public int isUsagePermissionGiven() {
        return AppUtils.isUsagePermissionGranted(this.activity) ? 1 : 0;
    }

    /**
     * The JavaScript side passes the offer's name, action type, url, offer type, partner app id,
     * package name, index and ongoing offer, all as strings except the int index.
     */
    @JavascriptInterface
    public void onOfferClicked(String offerName, String actionType, String url, String offerType, String partnerAppId, String packageName, int offerIndex, String ongoingOffer) {
        boolean isTrackedOfferType;
        boolean isDestinationOffer;
        try {
            PlaytimeOfferWallActivity playtimeOfferWallActivity = this.activity;
            // Without a network the user only gets a toast, and no per-click state is reset or
            // tracked.
            if (!AppUtils.isNetworkAvailable(playtimeOfferWallActivity)) {
                AppUtils.showToast(playtimeOfferWallActivity, "No internet connection");
            } else if (SystemClock.elapsedRealtime() - PlaytimeOfferWallActivity.lastClickTime >= 1000) {
                PlaytimeOfferWallActivity.lastClickTime = SystemClock.elapsedRealtime();
                // Per-click fields are reset so a previous offer's values cannot carry over; the
                // destination fields are set again only for offer type "6".
                this.activity.conversionId = 0;
                this.activity.destinationUrlMatchType = 0;
                this.activity.destinationUrl = "";
                // An empty ongoing offer leaves the previously stored LATEST_ONGOING_OFFER
                // untouched.
                if (!AppUtils.isNullOrEmpty(ongoingOffer)) {
                    this.activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putString("LATEST_ONGOING_OFFER", ongoingOffer).apply();
                }
                try {
                    // Offer types "2" and "3" need usage access. A null offerType makes equals
                    // throw; the catch below absorbs it, so this permission check is skipped and
                    // the click continues.
                    if (offerType.equals("2")) {
                        isTrackedOfferType = true;
                    } else {
                        isTrackedOfferType = true;
                        if (!offerType.equals("3")) {
                            isTrackedOfferType = false;
                        }
                    }
                    // Without usage permission the click stops here, after setting
                    // isPermissionRequested and showing the dialog, so no tracking or launch
                    // happens.
                    if (!AppUtils.isNullOrEmpty(offerType) && isTrackedOfferType && !AppUtils.isUsagePermissionGranted(this.activity)) {
                        this.activity.isPermissionRequested = true;
                        AppUtils.showUsagePermissionDialog(this.activity, "To track this offer you need to give Usage Access Permission. Kindly go to settings screen and turn on toggle button to allow this permission.");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!AppUtils.isNullOrEmpty(partnerAppId)) {
                    PartnerApps partnerApp = PlaytimeOfferWallActivity.findPartnerApp(this.activity, partnerAppId);
                    this.activity.conversionId = partnerApp.conversion_id;
                    // click_time is stamped with the current time in milliseconds before the
                    // record is handed to the tracking task.
                    partnerApp.click_time = Calendar.getInstance().getTimeInMillis();
                    if ("6".equals(offerType)) {
                        this.activity.destinationUrl = partnerApp.destination_url;
                        this.activity.destinationUrlMatchType = partnerApp.destination_url_match_type;
                    }
                    try {
                        // A payout such as "0.50" parses to 0.5, which is above zero, so the
                        // permission is required. A non-numeric payout throws
                        // NumberFormatException, which is caught, so the check is skipped and
                        // tracking proceeds.
                        if (!AppUtils.isNullOrEmpty(partnerApp.install_payout) && Double.parseDouble(partnerApp.install_payout) > 0.0d && !AppUtils.isUsagePermissionGranted(this.activity)) {
                            this.activity.isPermissionRequested = true;
                            AppUtils.showUsagePermissionDialog(this.activity, "To track this offer you need to give Usage Access Permission. Kindly go to settings screen and turn on toggle button to allow this permission.");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ActivityContextHolder contextHolder = new ActivityContextHolder(this.activity);
                    new PartnerAppTrackingTask(contextHolder.activity).execute(new PartnerApps[]{partnerApp});
                    // This follows the record's offer_type_id, not the offerType argument. Types 2
                    // and 3 set ONGOING_OFFER_COUNT to 1 and schedule usage tracking, 5 and 6 add
                    // nothing, and any other type goes to onGeneralOfferClicked.
                    if (partnerApp.offer_type_id.equals("2") || partnerApp.offer_type_id.equals("3")) {
                        this.activity.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).edit().putInt("ONGOING_OFFER_COUNT", 1).apply();
                        UsageTrackingController.scheduleUsageTracking(this.activity);
                    } else if (!partnerApp.offer_type_id.equals("5") && !partnerApp.offer_type_id.equals("6")) {
                        AppUtils.onGeneralOfferClicked(this.activity);
                    }
                }
                // A null or empty actionType ends the click after tracking. Otherwise
                // onOfferActionStarted runs before dispatch, even for unrecognised actions.
                if (actionType != null && !actionType.isEmpty()) {
                    this.activity.onOfferActionStarted();
                    switch (actionType) {
                        case "1":
                            this.activity.runOnUiThread(new ShowOfferInBrowserRunnable(this, url));
                            return;
                        case "2":
                            this.activity.runOnUiThread(new ShowOfferInCustomTabRunnable(this, url));
                            // break and return behave the same here, because nothing follows the
                            // switch.
                            break;
                        case "3":
                            this.activity.runOnUiThread(new ShowOfferInWallRunnable(this, url));
                            break;
                        case "4":
                            this.activity.runOnUiThread(new LaunchOfferAppRunnable(this, url, packageName));
                            break;
                        case "5":
                            // Action "5" sets isAppOpened, launches the package through the
                            // tracked path and starts the ValmeNex timer, all on the bridge
                            // thread.
                            this.activity.isAppOpened = true;
                            AppUtils.launchTrackedApp(this.activity, packageName);
                            ValmeNex.getInstance().setTimer();
                            return;
                        case "6":
                            AppUtils.launchApp(this.activity, packageName);
                            // The CLICK_TIME placeholder becomes the current epoch milliseconds,
                            // so "a?t=CLICK_TIME" turns into something like "a?t=1234567890123". A
                            // null url throws only after the app launch above.
                            String clickUrl = url.replace("CLICK_TIME", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                            if (clickUrl != null) {
                                try {
                                    if (clickUrl.length() > 0) {
                                        // The click URL is sent asynchronously through Retrofit,
                                        // and AppClickCallback handles the reply; an empty URL
                                        // sends nothing.
                                        RetrofitProvider.getClient().create(ApiInterface.class).callAppClickApi(clickUrl).enqueue(new AppClickCallback());
                                        return;
                                    }
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            } else {
                                return;
                            }
                        case "7":
                        case "9":
                            // Actions "7" and "9" both close the details flag, then offer type "6"
                            // opens the url through WebviewLaunchTask and any other type through
                            // UrlLoadTask.
                            this.activity.isDetailsOpen = false;
                            if (offerType != null && offerType.equals("6")) {
                                isDestinationOffer = true;
                            } else {
                                isDestinationOffer = false;
                            }
                            if (isDestinationOffer) {
                                this.activity.runOnUiThread(new WebviewLaunchTask(this, url));
                                return;
                            } else {
                                this.activity.runOnUiThread(new UrlLoadTask(this, url));
                                break;
                            }
                        case "8":
                            this.activity.isDetailsOpen = false;
                            this.activity.runOnUiThread(new OfferLaunchTask(this, url, offerName, offerIndex));
                            return;
                        default:
                            return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onReloadOfferwall() {
        // The reload and the two methods below touch views or show toasts, so they are posted to
        // the main thread.
        this.activity.runOnUiThread(new ReloadOfferWallRunnable(this));
    }

    @JavascriptInterface
    public void showHTML(String html) {
        this.activity.runOnUiThread(new ShowHtmlRunnable(this, html));
    }

    @JavascriptInterface
    public void showToast(String message) {
        this.activity.runOnUiThread(new ShowToastRunnable(this, message));
    }

    @JavascriptInterface
    public void startForegroundServiceAndWorkManager() {
        try {
            PlaytimeOfferWallActivity playtimeOfferWallActivity = this.activity;
            // The foreground service task is started only when a network is available; otherwise
            // the call does nothing.
            if (AppUtils.isNetworkAvailable(playtimeOfferWallActivity)) {
                new ActivityContextHolder(playtimeOfferWallActivity);
                try {
                    new ForegroundServiceStartTask(playtimeOfferWallActivity).execute(new Void[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void stopForegroundService() {
        try {
            // If stopping the service throws, the timer on the next line is not stopped.
            UsageTrackingController.stopUsageTrackingService(this.activity);
            ValmeNex.getInstance().stopTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void stopForegroundServiceAndWorkManager() {
        try {
            // Cancels usage tracking only; unlike stopForegroundService, it leaves the ValmeNex
            // timer running.
            UsageTrackingController.cancelUsageTracking(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void syncData() {
        try {
            // Sync is skipped entirely when offline, with no retry from here.
            if (AppUtils.isNetworkAvailable(this.activity)) {
                OffersSyncer.sync(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
