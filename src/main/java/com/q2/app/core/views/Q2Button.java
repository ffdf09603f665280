/*
 * Declares only the (Context, AttributeSet) constructor, so code must pass attributes to build
 * one.
 */
package com.q2.app.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class Q2Button extends AppCompatButton {

    public Q2Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
