/*
 * Every callback walks the modules in store order and calls only those that implement
 * PushReceiverModule.
 */
package com.q2.app.q2_modules

import android.app.NotificationManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.q2.sdk_interfaces.PushReceiverModule

/**
 * Hands the app's push tokens and messages to the push modules that SdkModuleStore made.
 */
class PushMessagingService : FirebaseMessagingService() {

    /**
     * A getter, so the shared store is filtered again on each access and modules added after
     * start-up are seen too.
     */
    private val pushModules get() = SdkModuleStore.modules.filterIsInstance<PushReceiverModule>()

    override fun onCreate() {
        super.onCreate()
        val notificationManager = getSystemService(NotificationManager::class.java)
        // Each module sets up its own channels whenever the service is created.
        pushModules.forEach { it.createNotificationChannel(this, notificationManager) }
    }

    override fun onNewToken(token: String) {
        pushModules.forEach { it.onNewToken(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // any stops at the first module that takes the message; if none takes it, nothing more is
        // done with it.
        pushModules.any { it.willConsumeNotification(this, message) }
    }
}
