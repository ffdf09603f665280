/*
 * Exposes the push settings screen as a UI module whose start opens PushSettingsActivity for a
 * result with request code 1.
 */
package com.q2.push.pushsettings

import android.app.Activity
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.UIModule
import org.json.JSONObject

class PushSettingsEntryPoint(private val sdkUtils: SdkUtils) : UIModule {
    override fun start(activity: Activity?, items: JSONObject?, id: Int) {
        // With a null activity nothing is launched; items and id are ignored.
        activity?.startActivityForResult(
            PushSettingsActivity.createIntent(
                activity.applicationContext,
                sdkUtils
            ), 1
        )
    }

    override fun stop() {

    }
}
