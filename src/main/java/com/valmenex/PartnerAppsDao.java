/*
 * Room data access for the PartnerApps table of an AppDatabase. Three queries map cursor rows to
 * PartnerApps objects by column name, and resetOffers runs a shared prepared statement inside a
 * transaction. Each query acquires a pooled RoomSQLiteQuery, asserts it is not inside a suspending
 * transaction, and runs through DBUtil.query. It then closes the cursor and releases the query in
 * a finally block. The inserter is exposed as a field so callers can batch writes in their own
 * transaction, as OffersResponseTask does.
 */
package com.valmenex;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.AppDatabase;
import com.valmenex.database.AppDatabase_Impl;
import com.valmenex.database.PartnerApps;

import java.util.ArrayList;

public final class PartnerAppsDao {
    public final AppDatabase database;
    /**
     * Callers using this directly must begin, mark successful and end the database transaction
     * around insert themselves.
     */
    public final PartnerAppsInserter inserter;
    public final PartnerAppsUpdater updater;
    public final PartnerAppsDeleter deleter;
    /**
     * Holds the single prepared statement that resetOffers acquires and hands back after each use.
     */
    public final ResetCompletionStatement resetStatement;

    public PartnerAppsDao(AppDatabase_Impl database) {
        this.database = database;
        this.inserter = new PartnerAppsInserter(database);
        new PartnerAppsPruner(database);
        this.updater = new PartnerAppsUpdater(database);
        this.deleter = new PartnerAppsDeleter(database);
        this.resetStatement = new ResetCompletionStatement(database);
        new PartnerAppsClearer(database);
    }

    /**
     * Returns uncompleted offers of type 3 or 2 that are installed, or whose click_time plus
     * timeWindow is at or after currentTime. Both arguments must use click_time's unit. For
     * example, with click_time 1000 and timeWindow 500, an uninstalled offer matches at
     * currentTime 1400 (1500 >= 1400) but not at 1600.
     */
    public ArrayList getInstalledOrRecentOffers(long timeWindow, long currentTime) {
        // The 2 passed to acquire is the placeholder count and must match the two binds below.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE (is_installed = 1 OR " +
                "((click_time + ?) >= ?)) AND is_completed = 0 AND offer_type_id IN(3,2)", 2);
        // Bind indices start at 1: index 1 is the window added to click_time, and index 2 is the
        // time it is compared against.
        sql.bindLong(1, timeWindow);
        sql.bindLong(2, currentTime);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, sql, false, null);
        try {
            // Indices are looked up by name once, so the row loop does not depend on the SELECT *
            // column order; a missing column throws IllegalArgumentException.
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_id");
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_name");
            int packageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "package_id");
            int installedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_installed");
            int installTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "install_time");
            int conversionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "conversion_id");
            int completionTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "last_completion_time");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type_id");
            int completedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            int clickIdx = CursorUtil.getColumnIndexOrThrow(cursor, "click_time");
            int urlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "destination_url");
            int matchIdx = CursorUtil.getColumnIndexOrThrow(cursor, "destination_url_match_type");
            // The list is sized from getCount. No matching rows gives an empty list, never null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int offerId = cursor.getInt(idIdx);
                // Text columns are checked with isNull so that SQL NULL becomes Java null.
                String offerName = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                String packageId = cursor.isNull(packageIdx) ? null : cursor.getString(packageIdx);
                int isInstalled = cursor.getInt(installedIdx);
                String installTime = cursor.isNull(installTimeIdx) ? null : cursor.getString(installTimeIdx);
                int conversionId = cursor.getInt(conversionIdx);
                String completionTime = cursor.isNull(completionTimeIdx) ? null : cursor.getString(completionTimeIdx);
                String typeId = cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx);
                int isCompleted = cursor.getInt(completedIdx);
                String destinationUrl = cursor.isNull(urlIdx) ? null : cursor.getString(urlIdx);
                int matchType = cursor.getInt(matchIdx);
                PartnerApps item = new PartnerApps(offerId, offerName, packageId, isInstalled, installTime, conversionId, completionTime, typeId, isCompleted, destinationUrl, matchType);
                // click_time is not a constructor parameter, so it is assigned after the object is
                // built.
                item.click_time = cursor.getLong(clickIdx);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            sql.release();
        }
    }

    /**
     * Runs the reset statement in its own transaction. The outer finally returns the statement
     * even when beginTransaction or the update throws.
     */
    public void resetOffers() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmt = this.resetStatement;
        SupportSQLiteStatement stmt2 = stmt.acquire();
        try {
            db.beginTransaction();
            try {
                stmt2.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            stmt.release(stmt2);
        }
    }

    /**
     * Uses the same row mapping as getInstalledOrRecentOffers, minus the install and click-time
     * condition. The SQL has no placeholders, so the bind count passed to acquire is 0.
     */
    public ArrayList getIncompleteOffers() {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE is_completed = 0 AND offer_type_id IN(3,2)", 0);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, sql, false, null);
        try {
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_id");
            int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_name");
            int packageIdx = CursorUtil.getColumnIndexOrThrow(cursor, "package_id");
            int installedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_installed");
            int installTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "install_time");
            int conversionIdx = CursorUtil.getColumnIndexOrThrow(cursor, "conversion_id");
            int completionTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "last_completion_time");
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type_id");
            int completedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
            int clickIdx = CursorUtil.getColumnIndexOrThrow(cursor, "click_time");
            int urlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "destination_url");
            int matchIdx = CursorUtil.getColumnIndexOrThrow(cursor, "destination_url_match_type");
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int offerId = cursor.getInt(idIdx);
                String offerName = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                String packageId = cursor.isNull(packageIdx) ? null : cursor.getString(packageIdx);
                int isInstalled = cursor.getInt(installedIdx);
                String installTime = cursor.isNull(installTimeIdx) ? null : cursor.getString(installTimeIdx);
                int conversionId = cursor.getInt(conversionIdx);
                String completionTime = cursor.isNull(completionTimeIdx) ? null : cursor.getString(completionTimeIdx);
                String typeId = cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx);
                int isCompleted = cursor.getInt(completedIdx);
                String destinationUrl = cursor.isNull(urlIdx) ? null : cursor.getString(urlIdx);
                int matchType = cursor.getInt(matchIdx);
                PartnerApps item = new PartnerApps(offerId, offerName, packageId, isInstalled, installTime, conversionId, completionTime, typeId, isCompleted, destinationUrl, matchType);
                item.click_time = cursor.getLong(clickIdx);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            sql.release();
        }
    }

    /**
     * Returns the stored offer with this task_offer_id, or null when there is none.
     */
    public PartnerApps getOffer(int taskOfferId) {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM PartnerApps WHERE task_offer_id = ?", 1);
        sql.bindLong(1, taskOfferId);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, sql, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Unlike the list queries, text columns here are read with getString without isNull
            // checks. Column indices are looked up inline, and only the first row is used if
            // several match.
            PartnerApps item = new PartnerApps(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "task_offer_name")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "package_id")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_installed")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "install_time")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "conversion_id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "last_completion_time")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "offer_type_id")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_completed")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "destination_url")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "destination_url_match_type")));
            // Set after construction, as in the list queries, because the constructor does not
            // take click_time.
            item.click_time = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "click_time"));
            return item;
        } finally {
            cursor.close();
            sql.release();
        }
    }
}
