package app.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectWidgetData(
    repository: StateViewModel,
    resultState: MutableState<Any?>
) {
    // This suspends for as long as the flow emits, and each intent overwrites resultState.
    @Suppress("UNCHECKED_CAST")
    repository.readonlyFlow.collectLatest(IntentCollectTask(resultState, null) as suspend (Any?) -> Unit)
}
