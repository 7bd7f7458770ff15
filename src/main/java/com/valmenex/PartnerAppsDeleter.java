/*
 * Room adapter that deletes the row whose task_offer_id matches the passed entity. Every other
 * field of the entity is ignored.
 */
package com.valmenex;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.PartnerApps;

/**
 * Deletes a stored offer, found by its task_offer_id.
 */
public final class PartnerAppsDeleter extends EntityDeletionOrUpdateAdapter<PartnerApps> {
    public PartnerAppsDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM `PartnerApps` WHERE `task_offer_id` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, PartnerApps entity) {
        // The query has a single placeholder, so only the id is bound.
        statement.bindLong(1, entity.task_offer_id);
    }
}
