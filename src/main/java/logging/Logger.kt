package logging

import android.util.Log

/**
 * The app's logger: `Logger.log(..)` logs under the default tag, `Logger.tag(..)` and
 * `withTag(..)` give a logger for another tag; `%s` arguments are formatted into the message.
 */
open class Logger(private val tag: String) {

    fun withTag(tag: String): Logger = Logger(tag)

    fun log(message: String, vararg args: Any?) {
        Log.d(tag, if (args.isEmpty()) message else message.format(*args))
    }

    companion object : Logger("Q2") {
        val logger: Logger get() = this
        val channel: Logger get() = this

        fun tag(tag: String): Logger = withTag(tag)
    }
}
