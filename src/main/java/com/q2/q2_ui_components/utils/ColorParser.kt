/*
 * Color.parseColor takes forms like #RRGGBB and #AARRGGBB, and an unknown string throws
 * IllegalArgumentException.
 */
package com.q2.q2_ui_components.utils

import android.graphics.Color

object ColorParser {
    fun getColorFromColorString(color: String): Int = Color.parseColor(color)
}
