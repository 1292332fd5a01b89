/*
 * Runs as the block RendererRegistry.observe launches; cancelling that job stops collection.
 */
package app.widget12

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [flow], handing each value to a [WidgetEnabledContinuation].
 */
class FlowObserver(val flow: StateFlow<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an older value once a newer one is emitted.
        flow.collectLatest(WidgetEnabledContinuation(2, null) as suspend (Boolean) -> Unit)
    }
}
