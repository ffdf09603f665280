/*
 * Turns a push message's data map into the two-factor message.
 */
package com.q2.q2_2fa.data

import com.google.firebase.messaging.RemoteMessage

/**
 * A two-factor push message: its tag says what it asks, its body is shown to the user.
 */
data class Q22faRemoteMessage(val tag: String?, val body: String?)

/**
 * Missing keys give null fields, and only the data map is read.
 */
fun RemoteMessage.mapRemoteMessageTo2faMessage(): Q22faRemoteMessage =
    Q22faRemoteMessage(tag = data["tag"], body = data["body"])
