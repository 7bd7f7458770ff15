/*
 * Room adapter that inserts offer rows. When a row with the same key already exists, the row is
 * replaced instead of raising an error, so a sync can store fresh offers without checking for them
 * first.
 */
package com.valmenex;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.PartnerApps;

/**
 * Inserts offers, replacing a stored offer with the same task_offer_id.
 */
public final class PartnerAppsInserter extends EntityInsertionAdapter<PartnerApps> {
    public PartnerAppsInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `PartnerApps` (`task_offer_id`,`task_offer_name`,`package_id`,`is_installed`,`install_time`,`conversion_id`,`last_completion_time`,`offer_type_id`,`is_completed`,`click_time`,`destination_url`,`destination_url_match_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, PartnerApps entity) {
        // Placeholders 1 to 12 match the column list one for one, in the order PartnerAppsBinder
        // binds them.
        PartnerAppsBinder.bind(statement, entity);
    }
}
