/*
 * Supplies cursors to SQLiteDatabase by routing each newCursor call, with all four framework
 * arguments, to one of two static routines on FrameworkSQLiteDatabase along with a stored
 * delegate. The mode decides both the routine and the delegate's cast: SupportSQLiteQuery for mode
 * 0 and Function4 for any other mode.
 */
package com.valmenex;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Object delegate;
    public final int mode;

    public QueryCursorFactory(Object obj, int i) {
        this.mode = i;
        this.delegate = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        // A delegate of the wrong type for its mode only fails, with ClassCastException, when the
        // first cursor is requested.
        switch (this.mode) {
            case 0:
                return FrameworkSQLiteDatabase.b((SupportSQLiteQuery) this.delegate, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return FrameworkSQLiteDatabase.f((Function4) this.delegate, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
