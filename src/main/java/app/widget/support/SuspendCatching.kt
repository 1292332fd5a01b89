package app.widget.support

import app.option.Failure
import app.option.Success
import failures.CancelledError
import failures.ExceptionError
import failures.TimeoutError
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException

// WidgetSupport's runSuspendCatching, moved out of WidgetSupport.kt (which is not built) unchanged
// but for the lines pointing at kotlinx.coroutines; its callers name it without the class.

/**
 * Runs a block with a time limit and wraps its result, or the timeout,
 * cancellation or error that ended it, in a result value.
 *
 * @param timeMillis The maximum time in milliseconds to wait for the block to complete.
 * @param block The suspending block of code to execute.
 */
suspend fun runSuspendCatching(
    timeMillis: Long,
    block: suspend (Any?) -> Any?
): Any {
    // A result is always returned, except for throwables that are not Exceptions, which
    // propagate.
    return try {
        Success(
            withTimeout(
                timeMillis
            ) { block(this) }
        )
    } catch (a0: TimeoutCancellationException) {
        Failure(TimeoutError(timeMillis))
    } catch (e: CancellationException) {
        Failure(
            CancelledError(
                e.message
                    ?: "Operation cancelled"
            )
        )
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }
}
