/*
 * Robolectric tests of the push module: the enrollment learn-more screen, the push settings module
 * entry, and sign-in approval messages. The messaging service turns a sign-in message into a
 * notification with Authorize and Deny actions, or, with MainActivity open, starts the answer
 * screen directly. Answers go as HTTP requests to a MockWebServer that setUp starts and sets as
 * the main service's base URL, so setUp must run before any answer is sent. Every activity opened
 * through open() is kept and ended in tearDown before the server shuts down.
 */
package com.q2.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.RemoteMessage
import com.q2.app.core.nextRequest
import com.q2.app.core.ui.MainActivity
import com.q2.app.q2_modules.PushMessagingService
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.ServiceBuilder
import com.q2.push.enrollmentprompt.PushEnrollmentLearnMoreActivity
import com.q2.push.pushsettings.PushSettingsActivity
import com.q2.push.pushsettings.PushSettingsEntryPoint
import com.q2.q2_2fa.R
import com.q2.q2_2fa.userauthorization.NotificationResultReceiver
import com.q2.q2_2fa.userauthorization.UserAuthorizationActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.start()
        ServiceBuilder.initMainService(server.url("/").toString(), null)
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * Records the controller so that tearDown can pause, stop and destroy it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()

    /**
     * Delivers a data message straight to a freshly set up service; its tag selects the handling
     * and its body is the text shown.
     */
    private fun receive(tag: String, body: String = "Approve the sign-in from Austin?") {
        val service = Robolectric.setupService(PushMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("tag", tag)
            putString("body", body)
        }))
    }

    /**
     * Reads the next request the server received as its path and body, for example /sacPushAnswer
     * {"authorized":true}.
     */
    private fun answerSent() = server.nextRequest().let { "${it.path} ${it.body.readUtf8()}" }

    @Test
    fun learnMoreShowsTheTopicAndItsButtonAndUpEndIt() {
        val screen = open(PushEnrollmentLearnMoreActivity::class.java) as AppCompatActivity
        assertEquals(app.getString(com.q2.q2_ui_components.R.string._t_mob_push_enrollment_header), screen.supportActionBar!!.title)
        screen.findViewById<Button>(com.q2.q2_ui_components.R.id.button).performClick()
        assertTrue(screen.isFinishing)
        val again = open(PushEnrollmentLearnMoreActivity::class.java)
        assertTrue(shadowOf(again).clickMenuItem(android.R.id.home))
        assertTrue(again.isFinishing)
    }

    @Test
    fun pushSettingsModuleOpensItsScreenForResult() {
        val module = SdkModuleStore.modules.filterIsInstance<PushSettingsEntryPoint>().single()
        val host = open(MainActivity::class.java)
        // With no activity the module starts nothing; with the host it starts the settings screen
        // for request code 1.
        module.start(null, null, 0)
        assertNull(shadowOf(host).nextStartedActivityForResult)
        module.start(host, null, 0)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(listOf(PushSettingsActivity::class.java.name, 1), listOf(started.intent.component!!.className, started.requestCode))
    }

    @Test
    fun signInRequestInBackgroundIsANotificationWithQuickActions() {
        Robolectric.setupService(PushMessagingService::class.java)
        // Setting up the service is enough to create the sac channel with high importance.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("sac")
        assertEquals(listOf("Sign-in requests", NotificationManager.IMPORTANCE_HIGH), listOf(channel.name, channel.importance))

        receive("SAC_VIA_PUSH")
        receive("SAC_VIA_PUSH", "Sign in on Firefox, Oslo?")
        val bodies = listOf("Approve the sign-in from Austin?", "Sign in on Firefox, Oslo?")
        // Each body finds its own notification, so two requests give two notifications rather than
        // one replacing the other; the second one is checked in detail.
        val (first, notification) = bodies.map { body -> notifications.single { shadowOf(it).contentText == body } }
        assertEquals("sac", notification.channelId)
        assertEquals(R.drawable.status_icon, notification.smallIcon.resId)
        assertEquals(UserAuthorizationActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(listOf("Authorize", "Deny"), notification.actions.map { it.title.toString() })
        val tapped = open(UserAuthorizationActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        // Tapping the second notification opens a screen that shows its own body, not the first
        // one's.
        assertEquals(bodies[1], ((tapped.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)

        // Deny is the second action; sending its intent to the receiver posts authorized false,
        // removes only the first notification and opens no screen.
        NotificationResultReceiver().onReceive(app, shadowOf(first.actions[1].actionIntent).savedIntent)
        assertEquals("/sacPushAnswer {\"authorized\":false}", answerSent())
        assertEquals(bodies.drop(1), notifications.map { shadowOf(it).contentText })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun signInRequestInForegroundOpensTheAnswerScreen() {
        open(MainActivity::class.java)
        receive("SAC_VIA_PUSH")
        assertTrue(notifications.isEmpty())
        val intent = shadowOf(app).nextStartedActivity
        // The screen is started from outside an activity, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val screen = open(UserAuthorizationActivity::class.java, intent)
        val content = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The content shows the body, then Authorize, then Deny, so child 1 is Authorize.
        assertEquals(listOf("Approve the sign-in from Austin?", "Authorize", "Deny"), (0..2).map { (content.getChildAt(it) as TextView).text.toString() })
        content.getChildAt(1).performClick()
        assertEquals("/sacPushAnswer {\"authorized\":true}", answerSent())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun otherMessagesAreNotClaimed() {
        receive("BALANCE_ALERT")
        // A tag other than SAC_VIA_PUSH gives neither a notification nor a screen.
        assertTrue(notifications.isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
