/*
 * Builds its layout in code rather than from XML, and createIntent is the way to open it.
 */
package com.q2.push.pushsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.q2.q2_ui_components.R
import com.q2.sdk_interfaces.SdkUtils

/**
 * The push settings screen: a toolbar with its title, and Up to end it.
 */
class PushSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        setContentView(LinearLayout(this).apply { addView(toolbar) })
        // AppCompat throws if the window already has an action bar, so this activity needs a theme
        // without one.
        setSupportActionBar(toolbar)
        // supportActionBar is non-null only after setSupportActionBar, hence this order.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.push_settings_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Returning true marks Up as handled, and every other item goes to the default
            // handling.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context, sdkUtils: SdkUtils): Intent = Intent(context, PushSettingsActivity::class.java)
    }
}
