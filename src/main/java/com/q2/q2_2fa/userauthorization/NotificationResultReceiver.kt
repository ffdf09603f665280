/*
 * Handles broadcasts with one of two private action strings, maps each to an answer through
 * UserAuthorizationActivity.sendAnswer, then cancels the notification whose id the intent carries.
 */
package com.q2.q2_2fa.userauthorization

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Takes a quick action of a sign-in notification: sends its answer and removes the notification.
 */
class NotificationResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns before the cancel, so its notification stays up.
        when (intent.action) {
            ACTION_AUTHORIZED -> UserAuthorizationActivity.sendAnswer(true)
            ACTION_DENIED -> UserAuthorizationActivity.sendAnswer(false)
            else -> return
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A missing id extra reads as 0, so notification 0 is the one cancelled.
        notificationManager.cancel(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0))
    }

    private companion object {
        const val ACTION_AUTHORIZED = "com.q2.q2_2fa.userauthorization.action_authorized"
        const val ACTION_DENIED = "com.q2.q2_2fa.userauthorization.action_denied"
        const val EXTRA_NOTIFICATION_ID = "com.q2.q2_2fa.userauthorization.notification_id"
    }
}
