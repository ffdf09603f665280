/*
 * Adds nothing to AppCompatEditText; the only constructor also takes an AttributeSet, as layout
 * inflation does.
 */
package com.q2.app.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class Q2EditText extends AppCompatEditText {

    public Q2EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
