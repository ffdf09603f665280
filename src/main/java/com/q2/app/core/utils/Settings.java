/*
 * Parses settings.json from the assets on first use, caches the JSONObject, and answers every
 * lookup from it. Every getter goes through read(), so whichever one is called first loads the
 * file and can throw IllegalStateException if the file cannot be read or parsed. Only the first
 * successful call's context is used for loading.
 */
package com.q2.app.core.utils;

import android.content.Context;

import com.q2.app.core.modules.MobModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings, read once from the settings.json file shipped in the assets.
 */
public class Settings {

    private static final String SETTINGS_FILE = "settings.json";
    private static final Settings instance = new Settings();

    private JSONObject settings;

    public static Settings getInstance() {
        return instance;
    }

    /**
     * Under the lock, concurrent first calls parse the file once; after a failure settings stays
     * null, so each later call tries again.
     */
    private synchronized JSONObject read(Context context) {
        if (settings == null) {
            try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
                settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Unreadable " + SETTINGS_FILE, e);
            }
        }
        return settings;
    }

    /**
     * Throws JSONException when the settings have no such key.
     */
    public String getSetting(Context context, String key) throws JSONException {
        // LoginResponse.putAppSettings catches the JSONException and leaves out the missing key.
        return read(context).getString(key);
    }

    public String getBaseUrl(Context context) {
        // A missing baseUrl gives an empty string rather than null.
        return read(context).optString("baseUrl");
    }

    public List<MobModule> getEnabledModules(Context context) {
        List<MobModule> modules = new ArrayList<>();
        JSONArray entries = read(context).optJSONArray("modules");
        // A missing modules key, or one that is not an array, gives an empty list, because the
        // null check sits in the loop condition.
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            // For example, [{"name":"a","enabled":true},{"name":"b"},"x"] yields only a: b has no
            // enabled flag and "x" is not an object.
            if (entry != null && entry.optBoolean("enabled")) {
                // The null default keeps MobModule's type null when an entry has no type field.
                modules.add(new MobModule(entry.optString("name"), entry.optString("type", null)));
            }
        }
        return modules;
    }

    /**
     * The class names of the SDK modules that the app makes at start.
     */
    public List<String> getSdkModuleConfigs(Context context) {
        List<String> configs = new ArrayList<>();
        JSONArray entries = read(context).optJSONArray("sdkModules");
        for (int i = 0; entries != null && i < entries.length(); i++) {
            // Entries are kept in array order, one per index, and none are skipped.
            configs.add(entries.optString(i));
        }
        return configs;
    }
}
