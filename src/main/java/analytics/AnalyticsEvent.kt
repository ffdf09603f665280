/*
 * Collects an event name and parameters through chained setters, each of which returns the same
 * event, then hands both to Pendo.track in send(). Setting the same key twice keeps the last
 * value, and a name never set stays empty.
 */
package analytics

import pendo.Pendo

/**
 * An analytics event, built step by step and tracked by send().
 */
class AnalyticsEvent {
    private var eventName = ""
    private val params = HashMap<String, Any?>()

    fun eventName(name: String) = apply { eventName = name }
    fun success(success: Boolean) = apply { params["success"] = success }
    fun message(message: String?) = apply { params["message"] = message }
    fun userId(userId: String) = apply { params["userId"] = userId }
    fun addParam(key: String, value: Any?) = apply { params[key] = value }

    fun send() {
        Pendo.track(eventName, params)
    }
}
