package com.valmenex;

import android.content.pm.PackageManager;

/**
 * Offer action "4": an installed app is launched; otherwise its store page opens, or the offer's
 * URL when there is no package.
 */
public final class LaunchOfferAppRunnable implements Runnable {
    private final OfferWallJsBridge bridge;
    private final String url;
    private final String packageName;

    public LaunchOfferAppRunnable(OfferWallJsBridge bridge, String url, String packageName) {
        this.bridge = bridge;
        this.url = url;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        if (AppUtils.isNullOrEmpty(packageName)) {
            new ShowOfferInBrowserRunnable(bridge, url).run();
            return;
        }
        try {
            bridge.activity.getPackageManager().getPackageInfo(packageName, 0);
            AppUtils.launchApp(bridge.activity, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.openPlayStore(bridge.activity, packageName);
        }
    }
}
