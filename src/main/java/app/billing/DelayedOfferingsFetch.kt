package app.billing

import app.option.Failure
import app.option.Success
import kotlinx.coroutines.withTimeout

/**
 * Bounds the whole offerings fetch to durationMs milliseconds; a timeout or a failed fetch ends as a Failure.
 */
internal suspend fun delayedOfferingsFetch(durationMs: Long) =
    try { Success(withTimeout(durationMs) { fetchOfferingsSuspend() }) } catch (t: Throwable) { Failure(t) }
