package com.q2.sdk_interfaces

import org.json.JSONObject

/**
 * What the app does for its SDK modules.
 */
interface SdkUtils {
    /** Sends [body] to the app's server at [route]. */
    fun postToServer(route: String, body: JSONObject)
}
