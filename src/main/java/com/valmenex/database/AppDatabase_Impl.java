/*
 * Creates the SQLite open helper Room uses for the single PartnerApps table. The Delegate creates
 * and drops that table and room_master_table, which stores the schema identity hash.
 * RoomOpenHelper compares that hash with the one passed to it when the file opens. The DAO is
 * built lazily, once per database instance.
 */
package com.valmenex.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valmenex.PartnerAppsDao;

import java.util.HashMap;

/**
 * What Room's annotation processor makes of AppDatabase: the schema of the PartnerApps table and
 * the DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile PartnerAppsDao _partnerAppsDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Columns follow PartnerApps field by field. int and long fields are NOT NULL
                // INTEGER and String fields are nullable TEXT. install_payout is @Ignore and has
                // no column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PartnerApps` (`task_offer_id` INTEGER NOT NULL, `task_offer_name` TEXT, `package_id` TEXT, `is_installed` INTEGER NOT NULL, `install_time` TEXT, `conversion_id` INTEGER NOT NULL, `last_completion_time` TEXT, `offer_type_id` TEXT, `is_completed` INTEGER NOT NULL, `click_time` INTEGER NOT NULL, `destination_url` TEXT, `destination_url_match_type` INTEGER NOT NULL, PRIMARY KEY(`task_offer_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must match the one passed to RoomOpenHelper below. On open, Room
                // throws if a database file holds a different hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '410e788d582917997af762636d4056c5')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `PartnerApps`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Hands the opened database to RoomDatabase before the invalidation tracker is set
                // up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Accepts whatever schema is on disk without checking its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "410e788d582917997af762636d4056c5", "410e788d582917997af762636d4056c5");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The factory comes from the builder configuration; AppDatabase's builder sets none, so
        // Room's default one is used.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only PartnerApps, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "PartnerApps");
    }

    @Override
    public void clearAllTables() {
        // false: the table has no foreign keys that would need turning off during the clear.
        performClear(false, "PartnerApps");
    }

    @Override
    public PartnerAppsDao offerDao() {
        // A lock-free read once the DAO exists. The volatile field and the second check under the
        // lock keep one PartnerAppsDao per database.
        if (_partnerAppsDao != null) {
            return _partnerAppsDao;
        }
        synchronized (this) {
            if (_partnerAppsDao == null) {
                _partnerAppsDao = new PartnerAppsDao(this);
            }
            return _partnerAppsDao;
        }
    }
}
