/*
 * Static one-call wrappers over platform APIs for notification channels, canvas clipping, colour
 * components and BitmapFactory.Options fields. The two channel methods share one channel id. A
 * channel made by createFallbackChannel is therefore the one getFallbackChannel finds, once it has
 * been registered with the NotificationManager.
 */
package com.valmenex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

public abstract class NotificationBitmapUtils {
    public static void clearOutConfig(BitmapFactory.Options opts) {
        opts.outConfig = null;
    }

    public static float getAlpha(Color color) {
        // In RGB colour models the components are red, green, blue and then alpha, so index 3 is
        // alpha.
        return color.getComponent(3);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null while no channel with this id has been created.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String string) {
        // The user-visible name comes from the argument, while the importance is always the
        // default level.
        return new NotificationChannel(
                "fcm_fallback_notification_channel", string, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options opts) {
        opts.inPreferredColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void clearOutColorSpace(BitmapFactory.Options opts) {
        opts.outColorSpace = null;
    }
}
