/*
 * Reads the platform SDK extension levels for R, S and ad services, and lists the app's past
 * process exit reasons.
 */
package com.valmenex;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class ExtensionVersionHelper {

    public static int getAndroidRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getAndroidSExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own package, pid 0 means every process, and a maximum
        // of 0 returns every record kept.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
