/*
 * Handles the tracking alarm on a worker thread. It reads the time of the previous check and asks
 * the DAO for ongoing offers. Each offer whose app was used in that window is reported through
 * UsageReportTask. It then stores the new check time and starts UsageTrackingService with
 * ACTION.START.
 */
package com.valmenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valmenex.database.AppDatabase;
import com.valmenex.database.PartnerApps;

/**
 * The minute alarm of UsageTrackingService: each ongoing offer whose app was used since the last
 * check is reported, and the next alarm is set.
 */
public final class UsageTrackingAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final Context appContext = context.getApplicationContext();
        // goAsync keeps the broadcast alive after onReceive returns; the finally block calls
        // finish on every path, including failures.
        final PendingResult result = goAsync();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SharedPreferences prefs = appContext.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
                    long now = System.currentTimeMillis();
                    // With no stored start, the window is the last minute: with now at 1,000,000
                    // ms, it covers 940,000 to 1,000,000.
                    long since = prefs.getLong("USAGE_TRACKING_START", now - 60000);
                    // 300000 ms is five minutes, the same span SyncCompletion uses for recently
                    // tapped offers.
                    for (Object offer : AppDatabase.getInstance(appContext).offerDao().getInstalledOrRecentOffers(300000, now)) {
                        PartnerApps app = (PartnerApps) offer;
                        if (AppUtils.getAppUsageTime(appContext, since, now, app.package_id) > 0) {
                            new UsageReportTask(appContext, app.package_id, app.task_offer_id);
                        }
                    }
                    // Saved after the loop, so the next window starts where this one ended. If an
                    // earlier step throws, nothing is saved and the next window grows to cover the
                    // gap.
                    prefs.edit().putLong("USAGE_TRACKING_START", now).apply();
                    // Skipped when any earlier step throws, since the catch block follows.
                    appContext.startService(new Intent(appContext, UsageTrackingService.class).setAction("ACTION.START"));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    result.finish();
                }
            }
        }).start();
    }
}
