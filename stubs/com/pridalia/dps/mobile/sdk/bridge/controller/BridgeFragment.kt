/*
 * Stand-in for the partner payments SDK's bridge fragment (not served from a registry): instead of
 * the partner's own screens, its view says that it stands in for them and names the flow it was
 * given.
 */
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import bridgeconfig.BridgeConfig

open class BridgeFragment() : Fragment() {

    var config: BridgeConfig? = null
        private set

    constructor(activity: Activity, config: BridgeConfig, embedded: Boolean) : this() {
        this.config = config
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "Partner SDK stand-in: ${config?.moduleDetails?.get("flowtype") ?: "no"} flow"
            gravity = Gravity.CENTER
            setBackgroundColor(0xFFFFFFFF.toInt())
            setTextColor(0xFF212121.toInt())
        }
}
