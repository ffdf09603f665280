/*
 * Receives push messages and claims only those tagged SAC_VIA_PUSH for two-factor approval. A
 * claimed message opens UserAuthorizationActivity at once when the app is in the foreground;
 * otherwise it is posted as a notification on the SAC channel. Building an instance stores its
 * SdkUtils in the companion object, so EntryPoint.sdkUtils is only readable after some EntryPoint
 * has been constructed.
 */
package com.q2.q2_2fa

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.q2.q2_2fa.data.Q22faRemoteMessage
import com.q2.q2_2fa.data.mapRemoteMessageTo2faMessage
import com.q2.q2_2fa.userauthorization.UserAuthorizationActivity
import com.q2.sdk_interfaces.PushReceiverModule
import com.q2.sdk_interfaces.SdkUtils
import appstate.AppStateHolder
import appstate.ForegroundChecker
import notificationid.NotificationIdGenerator
import timber.log.Timber

class EntryPoint(private val sdkUtils: SdkUtils) : PushReceiverModule {

    init {
        EntryPoint.sdkUtils = sdkUtils
    }

    override fun onNewToken(token: String) {
    }

    override fun willConsumeNotification(context: Context, remoteMessage: RemoteMessage): Boolean {
        val message = remoteMessage.mapRemoteMessageTo2faMessage()
        // Any other tag returns false, so this module does not consume the message.
        return if (message.tag != "SAC_VIA_PUSH") {
            false
        } else {
            Timber.tag("2FA")
                .d("q2_2fa is handling SAC_VIA_PUSH remote message.")

            // A new ForegroundChecker is built per message over the shared AppStateHolder.
            if (ForegroundChecker(AppStateHolder).isAppInForeground(context)) {
                Timber.tag("2FA")
                    .d("App is in the foreground, launching UserAuthorizationActivity...")
                context.startActivity(UserAuthorizationActivity.getIntent(context, message))
            } else {
                Timber.tag("2FA")
                    .d("App is not in the foreground, creating push notification...")
                showSACNotification(context, message)
            }

            true
        }
    }

    override fun createNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) {
        val name = context.getString(R.string._t_mob_android_sac_channel_name)
        createSACNotificationChannel(notificationManager, name)
    }

    private fun showSACNotification(context: Context, message: Q22faRemoteMessage) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name = context.getString(R.string._t_mob_android_sac_channel_name)
        // The channel is created again before each notify, so posting works even if
        // createNotificationChannel was never called; recreating an existing channel with the same
        // id only updates its name.
        createSACNotificationChannel(notificationManager, name)

        // This id is both the notify id and the request code of every PendingIntent built in
        // createNotification, tying the tap and quick actions to this one notification.
        val id = NotificationIdGenerator.generateId()
        Timber.d("Creating notification id: $id")
        val notification = createNotification(context, id, message)
        notificationManager.notify(
            id,
            notification
        )
    }

    companion object {
        /**
         * Reading it before any EntryPoint is constructed throws
         * UninitializedPropertyAccessException; each new instance overwrites it.
         */
        lateinit var sdkUtils: SdkUtils
    }
}
