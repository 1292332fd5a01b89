/*
 * Settles a CompletableDeferred with the suspend block's return value or with any Throwable it
 * throws.
 */
package app.database

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

// 运行 block，并用其结果或异常完成 result
internal suspend fun CoroutineScope.awaitCompletion(
    result: CompletableDeferred<Any?>,
    block: suspend CoroutineScope.() -> Any?
) {
    try {
        result.complete(block())
    } catch (e: Throwable) {
        // Cancellation is caught here as well, so awaiters receive it as a failure.
        result.completeExceptionally(e)
    }
}
