/*
 * Drives a full app launch under Robolectric in a JVM test. The runtime application is taken, the
 * package's launch intent is resolved to its activity class, and that activity is built and run
 * through setup. The printed lines show the state the launch left behind: which application ran,
 * the main service's base URL, the SDK modules that were made and the current activity.
 */
import android.app.Activity
import com.q2.app.core.CoreApplication
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.ServiceBuilder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as the device does, with Robolectric as the device: the application from the
 * manifest, then the launcher activity. Prints what started.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Both !! assertions fail the test with a NullPointerException when the manifest declares
        // no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Class.forName yields Class<*>, so the cast cannot be checked at compile time; setup()
        // then runs the activity through create, start and resume.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()

        println("application: ${app.javaClass.name}")
        println("main service: ${ServiceBuilder.getMainService().baseUrl()}")
        println("SDK modules: ${SdkModuleStore.modules.joinToString { it.javaClass.name }}")
        // Prints null when CoreApplication has no current activity recorded.
        println("current activity: ${CoreApplication.getCurrentActivity()?.javaClass?.name}")
    }
}
