/*
 * Filters the file names in a directory listing by one of four rules fixed at construction. Two
 * rules are prefix tests, and the other two defer to static routines on
 * CrashlyticsReportPersistence.
 */
package com.valmenex;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final int mode;

    public ReportFileFilter(int i) {
        this.mode = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.mode) {
            case 0:
                // The test is case-sensitive and anchored at the start, so "aqs.x" matches but
                // "AQS.x" and "x.aqs." do not.
                return str.startsWith("aqs.");
            case 1:
                return str.startsWith(".ae");
            case 2:
                return CrashlyticsReportPersistence.a(file, str);
            default:
                return CrashlyticsReportPersistence.b(file, str);
        }
    }
}
