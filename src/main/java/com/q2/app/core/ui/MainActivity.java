/*
 * Serves as the launcher activity, showing the app name centered in a plain TextView. A static
 * field points at the latest created instance until that same instance is destroyed.
 */
package com.q2.app.core.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.q2.app.core.R;

/**
 * The launcher. mInstance is the running instance, or null when none runs.
 */
public class MainActivity extends AppCompatActivity {

    public static MainActivity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the field always points at the most recently created
        // instance.
        mInstance = this;
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so an older instance being destroyed does not
        // wipe out a newer one.
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }
}
