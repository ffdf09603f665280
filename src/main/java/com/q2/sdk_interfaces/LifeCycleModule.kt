/*
 * SdkModuleStore calls onUserAuthSuccess on every module that implements this.
 */
package com.q2.sdk_interfaces

/**
 * A module that follows the user's session.
 */
interface LifeCycleModule {
    fun onUserAuthSuccess()
}
