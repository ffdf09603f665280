/*
 * Starts the analytics library with the application, and @JvmStatic lets Java call it statically.
 */
package com.q2.pendo

import android.app.Application
import pendo.Pendo

object PendoEntryPoint {

    /** Starts the analytics session that AnalyticsEvent.send() tracks into. */
    @JvmStatic
    fun initPendo(application: Application) {
        Pendo.start(application)
    }
}
