/*
 * Runs a suspend block on the caller's dispatcher and blocks the thread until it ends, with a
 * launched coroutine and runBlocking sharing one CompletableDeferred.
 */
package app.database

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 在当前作用域的调度器上启动 [block]，并阻塞当前线程直到得到其结果。
 */
internal fun CoroutineScope.runBlockingAwait(block: suspend CoroutineScope.() -> Any?): Any? {
    // Throws if the scope's context has no interceptor.
    val dispatcher = coroutineContext[ContinuationInterceptor]!!
    val result = CompletableDeferred<Any?>()
    // UNDISPATCHED runs the block at once on this thread until it first suspends.
    GlobalScope.launch(dispatcher, start = CoroutineStart.UNDISPATCHED) {
        awaitCompletion(result, block)
    }
    // An interrupt during runBlocking is swallowed, and the wait repeats while the result is still
    // pending.
    while (!result.isCompleted) {
        try {
            return runBlocking(dispatcher) { awaitDeferred(result) }
        } catch (e: InterruptedException) {
            // respin
        }
    }
    // getCompleted returns the stored value or rethrows the stored exception.
    return result.getCompleted()
}
