/*
 * Builds a BridgeView from the activity and config given at construction, returning a new view on
 * each createView call.
 */
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.app.Activity

import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView

import bridgeconfig.BridgeConfig

import bridgesettings.BridgeSettings

class BridgeViewFactory(private val activity: Activity, private var config: BridgeConfig) {

    companion object {

        // Never assigned here, so reading it throws UninitializedPropertyAccessException
        lateinit var settings: BridgeSettings
            private set
    }

    fun createView(): BridgeView {
        return BridgeView(activity, config)
    }
}
