/*
 * Comparator whose ordering is chosen by kind at construction. Kind 0 orders files by their
 * modification time directly; every other kind casts both arguments to the needed type and hands
 * them to a static comparison method on another class.
 */
package com.valmenex;

import androidx.constraintlayout.core.utils.GridCore;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.io.File;
import java.util.Comparator;

import kotlin.uuid.Uuid;

public final class SortComparator implements Comparator {
    /**
     * Fixed per instance. Values above 5, and negative values, all fall to the Uuid comparison.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // newest file first
                File file = (File) obj;
                // The arguments are swapped inside Long.compare to get descending order, and equal
                // times give 0. Example: obj at 200 and obj2 at 100 give compare(100, 200) = -1,
                // so obj sorts first. lastModified returns 0 for missing files, so those sort
                // last.
                return Long.compare(((File) obj2).lastModified(), file.lastModified());
            case 1:
                // Kinds 1 and 2 require Files, or the cast throws ClassCastException.
                return CrashlyticsReportPersistence.d((File) obj, (File) obj2);
            case 2:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            case 3:
                return GridCore.a((String) obj, (String) obj2);
            case 4:
                return InAppMessageStreamManager.u((CampaignProto.ThickContent) obj, (CampaignProto.ThickContent) obj2);
            case 5:
                return SessionReportingCoordinator.c((CrashlyticsReport.CustomAttribute) obj, (CrashlyticsReport.CustomAttribute) obj2);
            default:
                return Uuid.a((Uuid) obj, (Uuid) obj2);
        }
    }
}
