/*
 * Decides whether the app is in the foreground from AppStateHolder's count of started activities.
 */
package appstate

import android.content.Context

class ForegroundChecker(private val appStateHolder: AppStateHolder) {

    /** True while one of the app's activities is started. */
    fun isAppInForeground(context: Context): Boolean = appStateHolder.startedActivities > 0
}
