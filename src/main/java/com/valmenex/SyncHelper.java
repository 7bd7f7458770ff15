/*
 * Static helpers for a sync notification channel, receiver registration and a fixed thirty-minute
 * interval.
 */
package com.valmenex;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.time.Duration;

public abstract class SyncHelper {
    public static NotificationChannel createSyncChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW.
        return new NotificationChannel("sync_channel_id", "Sync Data", 2);
    }

    public static Intent registerNotExportedReceiver(Context context, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED. With a null receiver, the call only returns the
        // current sticky Intent matching the filter, or null.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static Duration thirtyMinutes() {
        return Duration.ofMinutes(30L);
    }

    public static void noOp() {
    }
}
