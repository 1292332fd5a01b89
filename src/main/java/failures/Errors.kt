package failures

/** Why runSuspendCatching's block did not finish: its time limit passed. */
data class TimeoutError(val timeMillis: Long)

/** Why runSuspendCatching's block did not finish: it was cancelled, with the cancellation's message. */
data class CancelledError(val message: String)

/** Why runSuspendCatching's block did not finish: it threw. */
data class ExceptionError(val exception: Exception)
