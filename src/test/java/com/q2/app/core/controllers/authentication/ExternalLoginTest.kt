/*
 * Runs AuthenticationController.onAuthenticationCompleted against a mock server and checks what
 * follows each answer. The checks cover the logon request, the LoginEvent and
 * FailedLoginResponseEvent posts, the login state, analytics events, the saved user name and login
 * option, and the LifeCycleModule notice. Recorder keeps bus events in arrival order, and
 * awaitEvent reads the one after the LOGGING_IN event. The last test checks the bus's subscriber
 * index.
 */
package com.q2.app.core.controllers.authentication

import android.preference.PreferenceManager
import com.q2.app.core.EventBusIndex
import com.q2.app.core.awaitMain
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.FailedLoginResponseEvent
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.events.login.LoginEvent.LoginAction
import com.q2.app.core.nextRequest
import com.q2.app.core.online.LoginStateController
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.utils.SecureStorage
import com.q2.app.core.utils.StorageKeys
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.ServiceBuilder
import com.q2.sdk_interfaces.LifeCycleModule
import login.LoginResult
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberMethod
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pendo.Pendo

@RunWith(RobolectricTestRunner::class)
class ExternalLoginTest {

    /** Not in EventBusIndex, so the bus finds its methods by reflection. */
    class Recorder {
        val events = mutableListOf<Any>()

        /**
         * Sticky, so registering delivers the last LoginEvent posted earlier; that is why setUp
         * clears the list after registering.
         */
        @Subscribe(sticky = true)
        fun onLoginEvent(event: LoginEvent) {
            events.add(event)
        }

        @Subscribe
        fun onFailedLoginResponseEvent(event: FailedLoginResponseEvent) {
            events.add(event)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val recorder = Recorder()
    /**
     * JUnit makes a fresh instance for each test, so each test gets a new activity, destroyed in
     * tearDown.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create()

    @Before
    fun setUp() {
        server.start()
        // The base path ends in a slash so logonUser resolves to /mobilews/logonUser, and no
        // APIGuard is passed.
        ServiceBuilder.initMainService(server.url("/mobilews/").toString(), null)
        // Created before any login, because the tests read its loginState after each one.
        LoginStateController.getInstance()
        ObserverBus.getInstance().registerToDefault(recorder)
        recorder.events.clear()
        // Clears analytics events left from earlier tests.
        Pendo.tracked.clear()
    }

    @After
    fun tearDown() {
        activity.destroy()
        server.shutdown()
    }

    private fun logOnWithToken(answer: MockResponse) {
        // Queued before the login starts, so the server answers the first request with it.
        server.enqueue(answer)
        AuthenticationController(SecureStorage(app)).onAuthenticationCompleted(LoginResult.Token("tok-1"))
    }

    /**
     * Index 0 is the LOGGING_IN event, posted before the answer arrives. This waits for the next
     * event and casts it to T, which throws ClassCastException if another type came.
     */
    private inline fun <reified T> awaitEvent(): T {
        awaitMain { recorder.events.size > 1 }
        return recorder.events[1] as T
    }

    @Test
    fun tokenLogsOnAndSucceeds() {
        var toldOfSession = false
        // The store is shared by the whole process, so this module is removed again at the end of
        // the test.
        SdkModuleStore.modules.add(object : LifeCycleModule {
            override fun onUserAuthSuccess() {
                toldOfSession = true
            }
        })
        logOnWithToken(
            MockResponse().addHeader("Set-Cookie", "SESSION=abc; Path=/; HttpOnly")
                .setBody("""{"status":0,"subStatus":0,"message":"","userId":42,"loginName":"ann"}""")
        )
        val request = server.nextRequest()
        // The logon call carries an empty JSON body under the base path.
        assertEquals("/mobilews/logonUser {}", "${request.path} ${request.body.readUtf8()}")
        // The token from the result travels in the token header.
        assertEquals("tok-1", request.getHeader(ServiceBuilder.Q2_TOKEN_HEADER))

        val loggingIn = recorder.events[0] as LoginEvent
        assertEquals(LoginAction.LOGGING_IN, loggingIn.action)
        // The first event of the login asks for no loading indicator.
        assertFalse(loggingIn.isShowLoading)
        val success = awaitEvent<LoginEvent>()
        assertEquals(LoginAction.SUCCESS, success.action)
        // Cookie attributes are dropped, leaving SESSION=abc; the user name and id come from the
        // answer's JSON.
        assertEquals(listOf(0, 0, "tok-1", "SESSION=abc", "ann", 42), listOf(success.code, success.subCode, success.q2Token, success.cookies, success.userName, success.json.getInt("userId")))
        assertEquals(LoginAction.SUCCESS, LoginStateController.getInstance().loginState)
        assertTrue(toldOfSession)
        // The user id is tracked as the string "42".
        assertEquals("42", Pendo.tracked.single { it.name == "externalAuth" }.properties["userId"])
        // The user name is saved in the secure-storage preferences file.
        assertEquals("ann", app.getSharedPreferences("com.q2.app.core.secure_storage", 0).getString(StorageKeys.LAST_USERNAME, null))
        // The login option is saved by its enum name in the default preferences.
        assertEquals("LOGIN_EXTERNAL", PreferenceManager.getDefaultSharedPreferences(app).getString(StorageKeys.LOGIN_LAST_USED, null))
        SdkModuleStore.modules.removeAt(SdkModuleStore.modules.lastIndex)
    }

    @Test
    fun failureReportsFailedToTheLoginState() {
        // Failure needs no network, so the state is FAILED as soon as the call returns.
        AuthenticationController(SecureStorage(app)).onAuthenticationCompleted(LoginResult.Failure)
        assertEquals(LoginAction.FAILED, LoginStateController.getInstance().loginState)
    }

    @Test
    fun passwordChangedSinceFailsTheLogin() {
        // Status 2 ends in a failed LoginEvent, not a FailedLoginResponseEvent.
        logOnWithToken(MockResponse().setBody("""{"status":2,"subStatus":0,"message":"Password changed"}"""))
        assertEquals(LoginAction.FAILED, awaitEvent<LoginEvent>().action)
        assertEquals(LoginAction.FAILED, LoginStateController.getInstance().loginState)
    }

    @Test
    fun otherErrorAnswerPostsFailedLoginResponse() {
        // The body of a 401 is still read, and the code, subCode and message come from its JSON.
        logOnWithToken(MockResponse().setResponseCode(401).setBody("""{"status":1,"subStatus":3,"message":"Bad token"}"""))
        val failed = awaitEvent<FailedLoginResponseEvent>()
        assertEquals(listOf(1, 3, "Bad token"), listOf(failed.code, failed.subCode, failed.message))
    }

    @Test
    fun noAnswerTracksAnUnsuccessfulLogin() {
        // The server drops the connection at once, so no answer is ever read.
        logOnWithToken(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        awaitMain { Pendo.tracked.isNotEmpty() }
        val event = Pendo.tracked.single()
        // A "standard" event is tracked with success false and a message.
        assertEquals(listOf("standard", false), listOf(event.name, event.properties["success"]))
        assertNotNull(event.properties["message"])
    }

    @Test
    fun indexServesListedSubscribersOnly() {
        val index = EventBusIndex()
        // The index lists one method for LoginStateController: onLoginEvent on the posting thread,
        // with priority 0 and not sticky.
        val method = index.getSubscriberInfo(LoginStateController::class.java)!!.subscriberMethods.single()
        val onLoginEvent = LoginStateController::class.java.getMethod("onLoginEvent", LoginEvent::class.java)
        assertEquals(SubscriberMethod(onLoginEvent, LoginEvent::class.java, ThreadMode.POSTING, 0, false), method)
        // Recorder is not listed, so the bus falls back to reflection for it.
        assertNull(index.getSubscriberInfo(Recorder::class.java))
    }
}
