/*
 * Shows a themed, read-only information screen about push enrollment that the user can only leave.
 * onCreate inflates the view binding, installs its toolbar as the action bar with an up arrow and
 * title, wires the close button, then applies theme colors. The close button and the up arrow both
 * just finish the activity.
 */
package com.q2.push.enrollmentprompt

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.q2.q2_ui_components.R
import com.q2.q2_ui_components.theme.Theme
import com.q2.q2_ui_components.utils.ColorParser
import databinding.ActivityPushEnrollmentLearnMoreBinding

class PushEnrollmentLearnMoreActivity : AppCompatActivity() {

    /**
     * Set first thing in onCreate; themeViews and the click listener read it, so neither may run
     * before inflation.
     */
    private lateinit var binding: ActivityPushEnrollmentLearnMoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPushEnrollmentLearnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // supportActionBar is only non-null after this call; without it the apply block below is
        // skipped and no title or up arrow appears.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string._t_mob_push_enrollment_header)
        }

        binding.button.setOnClickListener { onCloseClicked(it) }

        // Runs after setContentView so every bound view exists when it is colored.
        themeViews()
    }

    /**
     * Theme colors arrive as strings and ColorParser turns each into a color int; all five content
     * texts share contentTextColor.
     */
    private fun themeViews() {
        val colorMap = Theme.getThemeColors(this)

        binding.toolbar.setBackgroundColor(ColorParser.getColorFromColorString(colorMap.headerBackgroundColor))
        binding.toolbar.setTitleTextColor(ColorParser.getColorFromColorString(colorMap.headerTextColor))
        binding.contentText1.setTextColor(ColorParser.getColorFromColorString(colorMap.contentTextColor))
        binding.contentText2.setTextColor(ColorParser.getColorFromColorString(colorMap.contentTextColor))
        binding.contentText3.setTextColor(ColorParser.getColorFromColorString(colorMap.contentTextColor))
        binding.contentText4.setTextColor(ColorParser.getColorFromColorString(colorMap.contentTextColor))
        binding.contentText5.setTextColor(ColorParser.getColorFromColorString(colorMap.contentTextColor))

        Theme.themeNormalButton(this, colorMap, binding.button)
    }

    private fun onCloseClicked(view: View?) {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home; returning true marks it
        // handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
