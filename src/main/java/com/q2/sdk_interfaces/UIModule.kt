/*
 * start gives a module an activity, JSON items and an int id, and stop ends it.
 */
package com.q2.sdk_interfaces

import android.app.Activity
import org.json.JSONObject

interface UIModule {
    fun start(activity: Activity?, items: JSONObject?, id: Int)
    fun stop()
}
