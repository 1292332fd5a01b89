/*
 * Holds one shared PausableExecutor and a coroutine dispatcher that runs coroutines on that
 * executor's single thread.
 */
package app.executor

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

object ExecutorHolder {

    @JvmField
    val executor = PausableExecutor()

    @JvmField
    val dispatcher = executor.asCoroutineDispatcher()

    init {
        Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    }
}
