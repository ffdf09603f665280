/*
 * Stores string values in one SharedPreferences file, opened in private mode, under a fixed name.
 * Every instance opens that same file.
 */
package com.q2.app.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's private storage.
 */
public class SecureStorage {

    private static final String PREFS_NAME = "com.q2.app.core.secure_storage";

    private final SharedPreferences preferences;

    public SecureStorage(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // apply() updates the in-memory values at once and writes them to disk asynchronously,
        // without reporting whether the write failed.
        preferences.edit().putString(key, value).apply();
    }
}
