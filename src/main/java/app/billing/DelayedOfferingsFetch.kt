package app.billing

import timing.withTimeLimit

/**
 * Bounds the whole offerings fetch to durationMs milliseconds.
 */
internal suspend fun delayedOfferingsFetch(durationMs: Long) =
    withTimeLimit(durationMs) { fetchOfferingsSuspend() }
