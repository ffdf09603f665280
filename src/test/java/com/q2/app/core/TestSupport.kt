/*
 * awaitMain lets main-looper callbacks run while network threads progress, and nextRequest waits
 * up to five seconds for the mock server.
 */
package com.q2.app.core

import android.os.Looper
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Runs the main looper until [done] holds, for at most five seconds. */
fun awaitMain(done: () -> Boolean = { true }) {
    // The deadline is fixed before the first pass. With the default condition, the looper is
    // drained once and the function returns.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Throws IllegalStateException with "timed out" once the five seconds have passed.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/**
 * takeRequest returns null on timeout, which fails the test with "no request".
 */
fun MockWebServer.nextRequest(): RecordedRequest = takeRequest(5, TimeUnit.SECONDS).also { assertNotNull("no request", it) }!!
