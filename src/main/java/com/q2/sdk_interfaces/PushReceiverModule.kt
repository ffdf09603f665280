/*
 * PushMessagingService creates channels on every module, hands new tokens to all of them, and
 * offers each message to one module after another until one takes it.
 */
package com.q2.sdk_interfaces

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage

interface PushReceiverModule {
    fun onNewToken(token: String)

    /** True when this module takes the message; no other module then gets it. */
    fun willConsumeNotification(context: Context, remoteMessage: RemoteMessage): Boolean

    fun createNotificationChannel(context: Context, notificationManager: NotificationManager)
}
