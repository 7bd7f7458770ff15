/*
 * Gives the process one Room database file, "playtime_offers.db", with the PartnerApps table, and
 * hands out its DAO.
 */
package com.valmenex.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valmenex.PartnerAppsDao;

/**
 * The SDK's offer store; Room builds AppDatabase_Impl for it.
 */
@Database(entities = {PartnerApps.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // volatile, so the double-checked lock in getInstance publishes a fully built database to
    // other threads.
    private static volatile AppDatabase instance;

    public abstract PartnerAppsDao offerDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton keeps no activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "playtime_offers.db").build();
                }
            }
        }
        return instance;
    }
}
