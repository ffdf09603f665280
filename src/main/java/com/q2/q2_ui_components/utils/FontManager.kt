/*
 * init stores the AssetManager, and assets stays null until init runs.
 */
package com.q2.q2_ui_components.utils

import android.content.res.AssetManager

/**
 * Holds the assets that the UI components' fonts are read from.
 */
object FontManager {

    private var assets: AssetManager? = null

    @JvmStatic
    fun init(assetManager: AssetManager) {
        assets = assetManager
    }
}
