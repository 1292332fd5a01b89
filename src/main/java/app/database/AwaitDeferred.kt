/*
 * Suspends until the deferred settles, then returns its value or rethrows its exception.
 */
package app.database

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitDeferred(result: CompletableDeferred<Any?>): Any? {
    return result.await()
}
