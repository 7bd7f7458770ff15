/*
 * Room adapter that overwrites all twelve columns of the row found by task_offer_id. OR ABORT
 * stops the statement on a constraint clash, and an id with no row changes nothing.
 */
package com.valmenex;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.PartnerApps;

/**
 * Rewrites a stored offer, found by its task_offer_id.
 */
public final class PartnerAppsUpdater extends EntityDeletionOrUpdateAdapter<PartnerApps> {
    public PartnerAppsUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "UPDATE OR ABORT `PartnerApps` SET `task_offer_id` = ?,`task_offer_name` = ?,`package_id` = ?,`is_installed` = ?,`install_time` = ?,`conversion_id` = ?,`last_completion_time` = ?,`offer_type_id` = ?,`is_completed` = ?,`click_time` = ?,`destination_url` = ?,`destination_url_match_type` = ? WHERE `task_offer_id` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, PartnerApps entity) {
        PartnerAppsBinder.bind(statement, entity);
        // Slot 13 is the WHERE id. It is the same field as slot 1, so the row keeps its key.
        statement.bindLong(13, entity.task_offer_id);
    }
}
