/*
 * Serves two roles from one Context. It tells Lottie's network cache where to keep its files, and
 * it acts as a SupportSQLiteOpenHelper.Factory that hands the context and the given configuration
 * on to WorkDatabase.
 */
package com.valmenex;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

public final class WorkDatabaseOpenHelperFactory implements LottieNetworkCacheProvider, SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public WorkDatabaseOpenHelperFactory(Context context) {
        this.context = context;
    }

    /** Lottie's network cache keeps its files in a folder of their own under the cache directory. */
    @Override
    public File getCacheDir() {
        // The File is only a path; the directory is not created here.
        return new File(context.getCacheDir(), "lottie_network_cache");
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a(context, configuration);
    }
}
