/*
 * Caches the parsed AppColors for the life of the process and themes normal buttons with the
 * submit colours.
 */
package com.q2.q2_ui_components.theme

import android.content.Context
import android.widget.Button
import com.google.gson.Gson
import com.q2.q2_ui_components.utils.ButtonTheme

object Theme {

    private const val THEME_FILE = "theme.json"
    /**
     * Filled by the first getThemeColors call; later calls return it and ignore their context, so
     * only the first call needs a non-null one.
     */
    private var colors: AppColors? = null

    /** The app's colours, read once from the theme.json of the assets. */
    fun getThemeColors(context: Context?): AppColors =
        colors ?: context!!.assets.open(THEME_FILE).reader().use { Gson().fromJson(it, AppColors::class.java) }
            .also { colors = it }

    /**
     * Uses the colors argument, not the cached value.
     */
    fun themeNormalButton(context: Context?, colors: AppColors, button: Button) {
        ButtonTheme.themeButton(
            context, button, colors.submitButtonColor, colors.submitButtonTextColor,
            colors.submitButtonHighlightColor, colors.submitButtonDisabledColor
        )
    }
}
