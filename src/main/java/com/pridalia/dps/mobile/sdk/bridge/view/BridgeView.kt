/*
 * Subclasses BridgeFragment with the no-argument constructor Android needs to recreate fragments,
 * plus one that passes activity, config and false upward.
 */
package com.pridalia.dps.mobile.sdk.bridge.view

import android.app.Activity

import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

import bridgeconfig.BridgeConfig

class BridgeView : BridgeFragment{
    constructor() : super() {}
    constructor(activity: Activity, config: BridgeConfig): super(activity, config,false) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
