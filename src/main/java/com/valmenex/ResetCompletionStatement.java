package com.valmenex;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Marks every stored offer completed; the offers of the next sync replace their rows, so only those stay open.
 */
public final class ResetCompletionStatement extends SharedSQLiteStatement {
    public ResetCompletionStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "UPDATE PartnerApps SET is_completed = 1";
    }
}
