/*
 * Room statement that removes every row whose is_completed is 1; rows with any other value stay.
 */
package com.valmenex;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the offers that are completed.
 */
public final class PartnerAppsPruner extends SharedSQLiteStatement {
    public PartnerAppsPruner(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM PartnerApps WHERE is_completed = 1";
    }
}
