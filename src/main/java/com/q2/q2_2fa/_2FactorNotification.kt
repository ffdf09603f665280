/*
 * Builds the two-factor approval notification and the high-importance channel it is posted on.
 * createNotification ties all three of its PendingIntents to the caller's notification id: tapping
 * opens UserAuthorizationActivity with the message, and the two quick actions broadcast an
 * authorized or denied answer to NotificationResultReceiver. On Android 8 and later the channel
 * must exist before a notification under SAC_NOTIFICATION_CHANNEL_ID is posted, which is why the
 * caller creates it first.
 */
package com.q2.q2_2fa

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import com.q2.q2_2fa.data.Q22faRemoteMessage
import com.q2.q2_2fa.userauthorization.NotificationResultReceiver
import com.q2.q2_2fa.userauthorization.UserAuthorizationActivity

/**
 * Channel and notifications must use this same id; a notification under an id with no created
 * channel is not shown on Android 8 and later.
 */
const val SAC_NOTIFICATION_CHANNEL_ID = "sac"

fun createNotification(
    context: Context,
    notificationID: Int,
    remoteMessage: Q22faRemoteMessage
): Notification {
    val tapIntent = UserAuthorizationActivity.getIntent(context, remoteMessage)
    // With a fixed request code, PendingIntent matching ignores extras and FLAG_IMMUTABLE alone
    // returns the existing intent, so a second notification would open with the first message; the
    // per-notification id avoids that.
    val tapPendingIntent =
        PendingIntent.getActivity(context, notificationID, tapIntent, PendingIntent.FLAG_IMMUTABLE)

    // The body fills both the collapsed line and the expanded BigTextStyle, so long text is
    // readable once expanded.
    val content = remoteMessage.body
    // PRIORITY_MAX only matters on versions without channels; on newer ones the channel's
    // IMPORTANCE_HIGH decides, and auto-cancel removes the notification when tapped.
    return NotificationCompat.Builder(context, SAC_NOTIFICATION_CHANNEL_ID)
        .setContentText(content)
        .setStyle(NotificationCompat.BigTextStyle().bigText(content))
        .setContentIntent(tapPendingIntent)
        .setAutoCancel(true)
        .setSmallIcon(R.drawable.status_icon)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .addAction(
            0,
            context.getString(R.string._t_mob_two_factor_auth_quick_action_authorized),
            createUserAuthorizedQuickActionIntent(
                context,
                notificationID
            )
        )
        .addAction(
            0,
            context.getString(R.string._t_mob_two_factor_auth_quick_action_denied),
            createUserDeniedQuickActionIntent(
                context,
                notificationID
            )
        )
        .build()
}

fun createSACNotificationChannel(
    notificationManager: NotificationManager,
    channelName: String
) {
    // Once a channel exists, the system and user own its importance, lights and vibration, so
    // changing these values later does not reach installs where it was already created.
    val channel =
        NotificationChannel(
            SAC_NOTIFICATION_CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
            .apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
            }
    notificationManager.createNotificationChannel(channel)
}

/**
 * Both quick actions target NotificationResultReceiver and differ only by action, so each gets its
 * own PendingIntent. The notification id is their request code, so each notification keeps its own
 * pair, and its id extra tells the receiver which notification the answer belongs to.
 */
private fun createUserAuthorizedQuickActionIntent(
    context: Context,
    notificationID: Int
): PendingIntent {
    // Only the action string separates authorized from denied; FLAG_UPDATE_CURRENT replaces the
    // extras of a matching earlier intent with this id.
    return Intent(context, NotificationResultReceiver::class.java).let { stateChangeIntent ->
        stateChangeIntent.action = "com.q2.q2_2fa.userauthorization.action_authorized"
        stateChangeIntent.putExtra("com.q2.q2_2fa.userauthorization.notification_id", notificationID)
        PendingIntent.getBroadcast(
            context,
            notificationID,
            stateChangeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}

/**
 * Mirrors the authorized intent with the denied action and the same id extra key, so the receiver
 * reads the notification id the same way for both answers.
 */
private fun createUserDeniedQuickActionIntent(
    context: Context,
    notificationID: Int
): PendingIntent {
    return Intent(context, NotificationResultReceiver::class.java).let { stateChangeIntent ->
        stateChangeIntent.action = "com.q2.q2_2fa.userauthorization.action_denied"
        stateChangeIntent.putExtra("com.q2.q2_2fa.userauthorization.notification_id", notificationID)
        PendingIntent.getBroadcast(
            context,
            notificationID,
            stateChangeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
