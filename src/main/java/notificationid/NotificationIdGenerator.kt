/*
 * Hands out notification ids 1, 2, 3 and so on from one atomic counter.
 */
package notificationid

import java.util.concurrent.atomic.AtomicInteger

object NotificationIdGenerator {

    private val lastId = AtomicInteger()

    /** A new id on each call. */
    fun generateId(): Int = lastId.incrementAndGet()
}
