/*
 * Builds modules by reflection from class names in list order, each with its own SdkUtils from the
 * factory, and keeps them in one shared list that callers filter by interface. init clears the
 * list first, so a second call drops the earlier modules.
 */
package com.q2.app.q2_modules

import com.q2.app.core.modules.sdk.Q2SdkUtilsFactory
import com.q2.sdk_interfaces.LifeCycleModule
import com.q2.sdk_interfaces.SdkUtils
import timber.log.Timber

/**
 * Holds the SDK modules that the settings name, each made with the app's SdkUtils.
 */
object SdkModuleStore {

    val modules = mutableListOf<Any>()

    fun init(configs: List<String>, sdkUtilsFactory: Q2SdkUtilsFactory) {
        modules.clear()
        for (className in configs) {
            try {
                // The class needs a public constructor that takes SdkUtils, and create() runs only
                // after that constructor is found.
                modules.add(Class.forName(className).getConstructor(SdkUtils::class.java).newInstance(sdkUtilsFactory.create()))
            } catch (e: ReflectiveOperationException) {
                // A missing class or constructor, or a constructor that throws, skips that name
                // and keeps the others.
                Timber.d("SDK module %s not made: %s", className, e)
            }
        }
    }

    fun lifeCycleModuleOnUserAuthSuccess() {
        modules.filterIsInstance<LifeCycleModule>().forEach { it.onUserAuthSuccess() }
    }
}
