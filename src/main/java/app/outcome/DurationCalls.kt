@file:JvmName("DurationUtil")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.outcome

import kotlin.time.Duration

/**
 * Kotlin callers for Timeout's Java, which cannot call kotlin.time.Duration's value-class members
 * (equals-impl0, getInWholeMilliseconds-impl): the duration comes in as Timeout keeps it, raw.
 */

/** Whether two raw durations are the same Duration. */
fun isEqual(first: Long, second: Long): Boolean = Duration(first) == Duration(second)

/** The raw duration in whole milliseconds. */
fun toMillis(raw: Long): Long = Duration(raw).inWholeMilliseconds
