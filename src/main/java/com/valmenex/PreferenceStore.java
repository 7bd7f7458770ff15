/*
 * Writes to the SDK's preferences file, named by getPName. Each put opens its own editor and saves
 * with apply, which returns before the write reaches disk.
 */
package com.valmenex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes to the SDK's preferences file.
 */
public final class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The arguments come value first, then key, the reverse of putString.
     */
    public void putValue(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }
}
