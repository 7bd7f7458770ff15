package com.valmenex;

import android.content.Context;

/**
 * After a sync: usage tracking runs while an offer is ongoing (installed, or tapped within five
 * minutes, and not completed) and stops otherwise.
 */
public final class SyncCompletion {
    private SyncCompletion() {
    }

    public static void onSynced(Context context, PartnerAppsDao dao) {
        try {
            int ongoing = dao.getInstalledOrRecentOffers(300000, System.currentTimeMillis()).size();
            new PreferenceStore(context).putValue(ongoing, "ONGOING_OFFER_COUNT");
            if (ongoing > 0) {
                UsageTrackingController.scheduleUsageTracking(context);
            } else {
                UsageTrackingController.stopUsageTrackingService(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
