/*
 * Both ways of answering, these buttons and the notification actions in
 * NotificationResultReceiver, go through the shared sendAnswer. The server therefore gets the same
 * {"authorized": bool} body on route sacPushAnswer through EntryPoint.sdkUtils. getIntent passes
 * only the message body; the tag is not carried.
 */
package com.q2.q2_2fa.userauthorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.q2.q2_2fa.EntryPoint
import com.q2.q2_2fa.R
import com.q2.q2_2fa.data.Q22faRemoteMessage
import org.json.JSONObject

/**
 * Shows a sign-in request with Authorize and Deny; either answer goes to the server.
 */
class UserAuthorizationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is 16 dp in pixels: at a density of 2.0 it is 32.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // A missing body extra gives null, and the TextView shows it as empty text.
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_BODY) })
            addView(answerButton(R.string._t_mob_two_factor_auth_quick_action_authorized, true))
            addView(answerButton(R.string._t_mob_two_factor_auth_quick_action_denied, false))
        })
    }

    /**
     * words is a string resource id. A click sends the answer before finishing, and leaving with
     * Back sends nothing.
     */
    private fun answerButton(words: Int, authorized: Boolean) = Button(this).apply {
        setText(words)
        setOnClickListener {
            sendAnswer(authorized)
            finish()
        }
    }

    companion object {
        private const val EXTRA_BODY = "com.q2.q2_2fa.userauthorization.body"
        const val ANSWER_ROUTE = "sacPushAnswer"

        /**
         * NEW_TASK lets a non-activity context, such as a push service, start this screen.
         */
        fun getIntent(context: Context, message: Q22faRemoteMessage): Intent =
            Intent(context, UserAuthorizationActivity::class.java)
                .putExtra(EXTRA_BODY, message.body)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /** Tells the server whether the user authorized the sign-in. */
        fun sendAnswer(authorized: Boolean) {
            // The body is {"authorized":true} or {"authorized":false}, sent on ANSWER_ROUTE.
            EntryPoint.sdkUtils.postToServer(ANSWER_ROUTE, JSONObject().put("authorized", authorized))
        }
    }
}
