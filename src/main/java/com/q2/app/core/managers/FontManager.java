/*
 * Stores the AssetManager given to init() in a static field; it stays null until init is called.
 */
package com.q2.app.core.managers;

import android.content.res.AssetManager;

/**
 * Holds the assets that the app's fonts are read from.
 */
public class FontManager {

    private static AssetManager assets;

    public static void init(AssetManager assetManager) {
        assets = assetManager;
    }
}
