package com.garrerex.host

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper [idleMillis] at a time until [condition] holds; fails after [timeoutMillis]. */
fun awaitTrue(timeoutMillis: Long = 10_000, idleMillis: Long = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMillis))
        Thread.sleep(10)
    }
}
