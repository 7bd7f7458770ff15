/*
 * Static wrappers around single platform or java.nio calls. They cover JobInfo storage and battery
 * constraints, a one-shot vibration, a temp file with a fixed prefix, an owner-only POSIX
 * permission set, and exported receiver registration for the offer wall activity.
 */
package com.valmenex;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

/** @noinspection ALL*/
public abstract class SystemApiHelper {

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static VibrationEffect oneShotVibration() {
        // Lasts 500 ms. The -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        return VibrationEffect.createOneShot(500L, -1);
    }

    public static Path createTempFile(Path dir, FileAttribute[] attrs) throws IOException {
        // A null suffix makes Files.createTempFile use ".tmp". The file name begins with
        // FileBackedOutputStream.
        return Files.createTempFile(
                dir, "FileBackedOutputStream", /* suffix= */ null, attrs);
    }

    public static Set posixOwnerPermissions() {
        // Owner read and write only, with no execute and no access for group or others.
        return PosixFilePermissions.fromString("rw-------");
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    static public void registerReceiverCompat(PlaytimeOfferWallActivity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter){
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver. This
        // three-argument overload needs API 33.
        activity.registerReceiver(broadcastReceiver,intentFilter, Context.RECEIVER_EXPORTED);
    }
}
