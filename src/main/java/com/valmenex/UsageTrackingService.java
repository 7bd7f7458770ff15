/*
 * A started service driven by action strings. ACTION.START schedules a one-shot wakeup alarm that
 * broadcasts to UsageTrackingAlarmReceiver, but only while the stored ongoing offer count is
 * positive. ACTION.STOP stops the service and cancels that alarm. ALARM_MANAGER_COUNT is written
 * with 10 when scheduling and with 0 when stopping.
 */
package com.valmenex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public class UsageTrackingService extends Service {

    public final void scheduleAlarm() {
        // The count is read from private preferences named through the app instance. A missing key
        // reads as 0, so nothing is scheduled and nothing is written.
        int offerCount = getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("ONGOING_OFFER_COUNT", 0);
        if (offerCount > 0) {
            new PreferenceStore(this).putValue(10, "ALARM_MANAGER_COUNT");
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Request code 0 with this intent always yields the same PendingIntent, so scheduling
            // again replaces the earlier alarm instead of adding a second one.
            PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, new Intent(this, UsageTrackingAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device.
            // Adding 60000 ms puts the alarm one minute after now.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000, broadcast);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to the service.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent or action throws here and is caught by the outer catch, which only
            // logs it.
            if (intent.getAction().equals("ACTION.START")) {
                scheduleAlarm();
            } else if (intent.getAction().equals("ACTION.STOP")) {
                stopForeground(true);
                stopSelf(startId);
                try {
                    // The same flags, request code and intent as when scheduling select the alarm
                    // to cancel.
                    new PreferenceStore(this).putValue(0, "ALARM_MANAGER_COUNT");
                    ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(this, 0, new Intent(this, UsageTrackingAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // START_STICKY asks the system to restart the service after it is killed. Such a restart
        // may pass a null intent, which the outer catch absorbs.
        return START_STICKY;
    }
}
