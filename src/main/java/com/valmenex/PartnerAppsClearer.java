/*
 * Room statement that empties the whole PartnerApps table. SharedSQLiteStatement reuses one
 * compiled statement across calls.
 */
package com.valmenex;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every stored offer.
 */
public final class PartnerAppsClearer extends SharedSQLiteStatement {
    public PartnerAppsClearer(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM PartnerApps";
    }
}
