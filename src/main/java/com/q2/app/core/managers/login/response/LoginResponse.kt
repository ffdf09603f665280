/*
 * Offers helpers for handling a logon answer: the user id read from its JSON, and the app settings
 * added to a parameter map.
 */
package com.q2.app.core.managers.login.response

import android.content.Context
import com.q2.app.core.managers.login.Q2LoginResponseManager
import com.q2.app.core.utils.Settings
import org.json.JSONException
import org.json.JSONObject

open class LoginResponse {

    /**
     * optLong returns 0 when userId is absent or not a number.
     */
    fun getUserID(json: JSONObject): Long = json.optLong(Q2LoginResponseManager.USER_ID)

    /** Adds the app's identifying settings, those it has, to [map]. */
    fun putAppSettings(map: HashMap<String, Any>, context: Context) {
        // Each key is tried on its own, so a missing fi_id does not stop versionName from being
        // added; an unreadable settings file still throws IllegalStateException out of this loop.
        for (key in listOf("fi_id", "versionName")) {
            try {
                map[key] = Settings.getInstance().getSetting(context, key)
            } catch (e: JSONException) {
                // a setting the app lacks is left out
            }
        }
    }
}
