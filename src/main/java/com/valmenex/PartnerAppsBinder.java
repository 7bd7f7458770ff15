/*
 * Shared by the inserter and the updater so both bind the same twelve values in the column order
 * their SQL lists.
 */
package com.valmenex;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.PartnerApps;

/**
 * Binds the twelve PartnerApps columns, in table order, to slots 1 to 12.
 */
final class PartnerAppsBinder {
    private PartnerAppsBinder() {
    }

    /**
     * Number fields go straight to bindLong; text fields go through bindText so that a null field
     * becomes SQL NULL.
     */
    static void bind(SupportSQLiteStatement statement, PartnerApps entity) {
        statement.bindLong(1, entity.task_offer_id);
        bindText(statement, 2, entity.task_offer_name);
        bindText(statement, 3, entity.package_id);
        statement.bindLong(4, entity.is_installed);
        bindText(statement, 5, entity.install_time);
        statement.bindLong(6, entity.conversion_id);
        bindText(statement, 7, entity.last_completion_time);
        bindText(statement, 8, entity.offer_type_id);
        statement.bindLong(9, entity.is_completed);
        statement.bindLong(10, entity.click_time);
        bindText(statement, 11, entity.destination_url);
        statement.bindLong(12, entity.destination_url_match_type);
    }

    /**
     * bindString rejects null, so a null value is bound with bindNull; for example, an offer with
     * no install_time stores NULL in slot 5.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
