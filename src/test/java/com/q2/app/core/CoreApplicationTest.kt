/*
 * Robolectric tests of the application's start-up wiring, error-report metadata, setting
 * fallbacks, the pre-logon queue that waits for the security SDK, and current-activity tracking.
 * Each test uses the CoreApplication that Robolectric has already started, so static state set at
 * start is in place. Only the queue test starts the mock server.
 */
package com.q2.app.core

import org.robolectric.RuntimeEnvironment
import com.bugsnag.android.Bugsnag
import com.q2.app.core.modules.MobModuleStore
import com.q2.app.core.modules.ModuleTypes
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.utils.Settings
import com.q2.app.core.utils.SystemUtils
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.ServiceBuilder
import com.q2.module_interfaces.DeviceSecurityModule
import com.q2.push.pushsettings.PushSettingsEntryPoint
import com.q2.q2_2fa.EntryPoint
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CoreApplicationTest {

    /**
     * Robolectric builds the application class from the manifest and runs its onCreate before each
     * test.
     */
    private val app = RuntimeEnvironment.getApplication() as CoreApplication
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun startRunsEveryStep() {
        // The Hilt singleton component shows that the dependency graph was set up.
        assertTrue(app.generatedComponent() is CoreApplication_HiltComponents.SingletonC)
        assertSame(app, app.component().context())
        // The base URL set at start keeps the trailing slash that Retrofit needs.
        assertEquals("https://mobile.example.com/mobilews/", ServiceBuilder.getMainService().baseUrl().toString())
        // Both configured SDK modules were built, in the configured order.
        assertEquals(listOf(EntryPoint::class.java, PushSettingsEntryPoint::class.java), SdkModuleStore.modules.map { it.javaClass })
        // No device security module is registered, so the lookup yields null.
        assertNull(MobModuleStore.getInstance().getModuleByType(DeviceSecurityModule::class.java, ModuleTypes.DEVICE_SECURITY))
        // Start-up has already filled the file map from the settings.
        assertEquals("theme.json", SystemUtils.getFileMap()["theme"])
        // The width is positive and no greater than the height, and the density is positive.
        assertTrue(CoreApplication.mWindowWidth in 1..CoreApplication.mWindowHeight && CoreApplication.mScreenDensity > 0)
    }

    @Test
    fun errorReportsCarryTheAppsMetadata() {
        var metadata: Map<String, Any?>? = null
        // The callback only copies the app's metadata section, and returning false stops the event
        // from being sent.
        Bugsnag.notify(RuntimeException("boom")) { event ->
            metadata = event.getMetadata(CoreApplication.Q2METADATATAG)
            false
        }
        // Checks the three entries that start-up attaches to every error report.
        assertEquals(listOf("nativeLogin", "nativeMrdc", "push", "mrdc", "zelle"), metadata!!["features"])
        assertEquals("demo_bank", metadata!!["fi"])
        assertEquals("4.6.0", metadata!!["uux"])
    }

    @Test
    fun missingSettingReadsAsUndefinedOrFalse() {
        // A missing key makes getSetting throw JSONException.
        val thrown = runCatching { Settings.getInstance().getSetting(app, "noSuchKey") }.exceptionOrNull()
        assertTrue(thrown is JSONException)
        // Both helpers are private, so they are reached through reflection.
        val read = { name: String, key: String ->
            CoreApplication::class.java.getDeclaredMethod(name, String::class.java).apply { isAccessible = true }.invoke(app, key)
        }
        // The fallbacks are "Undefined" for strings and false for booleans, while a flag that is
        // set reads true.
        assertEquals("Undefined", read("getSettingString", "noSuchKey"))
        assertEquals(false, read("getSettingBoolean", "noSuchKey"))
        assertEquals(true, read("getSettingBoolean", "push"))
    }

    @Test
    fun preLogonNamesWaitForTheSecuritySdkThenGoOnce() {
        server.start()
        // Points the main service at the mock server.
        ServiceBuilder.initMainService(server.url("/").toString(), CoreApplication.getApiGuard())
        val initialized = CoreApplication::class.java.getDeclaredField("apiGuardIsInitialized").apply { isAccessible = true }
        // Waits for the app's own SDK start-up to set the flag, so it cannot flip later mid-test.
        awaitMain { initialized.get(null) == true }
        // Cleared so that the next call has to queue its name.
        initialized.set(null, false)

        CoreApplication.callPrelogonUserOnceApiGuardIsInitialized("ann")
        // takeRequest returns null when nothing arrives within 300 ms, so the name is held, not
        // sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        // The success flushes the queue and sends the held name to /preLogonUser.
        app.onInitializationSuccess()
        assertEquals("/preLogonUser {\"userName\":\"ann\"}", server.nextRequest().let { "${it.path} ${it.body.readUtf8()}" })
        // Once the SDK is initialized, a call sends its name straight away.
        CoreApplication.callPrelogonUserOnceApiGuardIsInitialized("bob")
        assertEquals("{\"userName\":\"bob\"}", server.nextRequest().body.readUtf8())
        // A second success finds the queue empty and sends nothing.
        app.onInitializationSuccess()
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        // A success on the SDK's thread waits for a caller that is queuing a name, then sends it.
        initialized.set(null, false)
        // Holding the class monitor here blocks onInitializationSuccess on the other thread; that
        // thread still being alive after 300 ms shows that both use the lock.
        synchronized(CoreApplication::class.java) {
            CoreApplication.callPrelogonUserOnceApiGuardIsInitialized("cy")
            val success = thread { app.onInitializationSuccess() }
            success.join(300)
            assertTrue(success.isAlive)
        }
        // Once the lock is released, the success runs and sends the name queued inside the block.
        assertEquals("{\"userName\":\"cy\"}", server.nextRequest().body.readUtf8())
    }

    @Test
    fun currentActivityFollowsTheLifecycle() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // The current activity is set as early as onCreate, before start.
        assertSame(controller.get(), CoreApplication.getCurrentActivity())
        controller.start().resume()
        assertSame(controller.get(), CoreApplication.getCurrentActivity())
        controller.pause().stop()
        // After pause and stop it is cleared to null.
        assertNull(CoreApplication.getCurrentActivity())
        controller.destroy()
    }
}
