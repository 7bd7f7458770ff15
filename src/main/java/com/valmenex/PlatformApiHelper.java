/*
 * Thin static wrappers, each making one platform call or building a NotificationChannel. The
 * wrapped APIs, such as JobWorkItem, NotificationChannel, detectUnbufferedIo and
 * inPreferredColorSpace, require API level 26 or higher, so callers must check the SDK level
 * before calling these methods. The channels use two fixed ids,
 * "com.google.android.gms.availability" and "channel_01", always with importance 4, which is
 * IMPORTANCE_HIGH.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

public abstract class PlatformApiHelper {
    public static void enableUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void enqueueWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static NotificationChannel createNamedPlaybackChannel(CharSequence charSequence) {
        // This method and createPlaybackChannel use the same id with different names, so
        // registering both affects one channel rather than creating two.
        return new NotificationChannel("channel_01", charSequence, 4);
    }

    public static NotificationChannel createPlaybackChannel() {
        return new NotificationChannel("channel_01", "Playback Notification", 4);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setPublicOnLockscreen(NotificationChannel notificationChannel) {
        // Visibility 1 is VISIBILITY_PUBLIC, so the full notification shows on the lock screen.
        notificationChannel.setLockscreenVisibility(1);
    }

    public static Notification.Builder setPlaybackChannelId(Notification.Builder builder) {
        // The notification is only shown if a channel with id "channel_01" has been created
        // beforehand.
        return builder.setChannelId("channel_01");
    }
}
