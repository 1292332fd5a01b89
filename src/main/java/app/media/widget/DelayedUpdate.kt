/*
 * Launches a coroutine in the given scope that debounces the nullable metadata flow and runs a
 * WidgetUpdateCoroutine on each settled value.
 */
package app.media.widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SeekCoordinator(
    private val scope: CoroutineScope
) {
    // Reacts only after the flow has stayed unchanged for 500 ms.
    @OptIn(FlowPreview::class)
    fun start(stateFlow: MutableStateFlow<MetadataWrapper?>) {
        scope.launch {
            stateFlow
                .debounce(500)
                .collectLatest { WidgetUpdateCoroutine()(it) }
        }
    }
}
