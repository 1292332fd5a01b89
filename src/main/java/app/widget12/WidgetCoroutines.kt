/*
 * Provides one coroutine dispatcher backed by a single-thread executor, so coroutines dispatched
 * on scope run one at a time on that thread.
 */
package app.widget12

import java.util.LinkedHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object WidgetCoroutines {
    @JvmField
    val scope: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        CoroutineScope(scope + kotlinx.coroutines.SupervisorJob())
        LinkedHashMap<Any, Any>()
    }
}
