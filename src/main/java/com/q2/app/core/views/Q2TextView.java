/*
 * Adds nothing to AppCompatTextView; its one constructor takes the Context and AttributeSet that
 * inflation passes.
 */
package com.q2.app.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class Q2TextView extends AppCompatTextView {

    public Q2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
