/*
 * Stand-in for the analytics SDK that PendoEntryPoint starts (not served from a registry): it keeps
 * the session that start() opens and the events tracked in it, and sends nothing anywhere.
 */
package pendo

import android.content.Context
import android.util.Log

object Pendo {

    data class TrackedEvent(val name: String, val properties: Map<String, Any?>)

    private var packageName: String? = null
    val tracked = mutableListOf<TrackedEvent>()

    fun start(context: Context) {
        packageName = context.packageName
        Log.d("Pendo", "session started for $packageName")
    }

    /** Events tracked before start() are dropped, as no session takes them. */
    fun track(name: String, properties: Map<String, Any?>) {
        if (packageName == null) return
        tracked.add(TrackedEvent(name, properties))
        Log.d("Pendo", "tracked $name $properties")
    }
}
