/*
 * Paints a button from colour strings with one StateListDrawable for the background and one flat
 * colour for its text.
 */
package com.q2.q2_ui_components.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.Button

object ButtonTheme {

    /** Gives [button] the face [color], [highlightColor] when pressed, [disabledColor] when disabled, and [textColor] for its words. */
    fun themeButton(context: Context?, button: Button, color: String, textColor: String, highlightColor: String, disabledColor: String) {
        // A StateListDrawable takes the first added state that matches, so disabled wins over
        // pressed, and the empty set, which matches every state, must come last.
        button.background = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), ColorDrawable(ColorParser.getColorFromColorString(disabledColor)))
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(ColorParser.getColorFromColorString(highlightColor)))
            addState(intArrayOf(), ColorDrawable(ColorParser.getColorFromColorString(color)))
        }
        // A single-colour list, so the text keeps this colour when disabled or pressed.
        button.setTextColor(ColorStateList.valueOf(ColorParser.getColorFromColorString(textColor)))
    }
}
