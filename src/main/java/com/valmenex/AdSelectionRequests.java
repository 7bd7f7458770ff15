/*
 * Builds the platform request for reporting an impression, from just the ad selection id.
 */
package com.valmenex;

import android.adservices.adselection.ReportImpressionRequest;

public abstract class AdSelectionRequests {
    public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId) {
        return new ReportImpressionRequest(adSelectionId);
    }
}
