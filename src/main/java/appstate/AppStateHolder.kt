/*
 * Keeps a running count of the app's activities that are between onStart and onStop. Only those
 * two callbacks change the count, and the other callbacks are empty. The count is read elsewhere,
 * for example by ForegroundChecker.
 */
package appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the app's started activities; the app registers it for its activities' lifecycle.
 */
object AppStateHolder : Application.ActivityLifecycleCallbacks {

    var startedActivities = 0
        private set

    override fun onActivityStarted(activity: Activity) {
        // During a switch between two of the app's activities, the next one starts before the
        // previous one stops, so the count goes 1, 2, 1 rather than touching 0.
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
