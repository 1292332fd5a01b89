/*
 * Turns key emissions into view loads: each item of the flow from sourceFlow starts
 * MainViewLoader, which stores the built view in viewState.
 */
package app.widget8

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun ViewFlowCollector(
    key: MutableSharedFlow<Int>,
    context: Context,
    factory: MutableState<((Context, DpSize) -> View?)>,
    sizeState: State<DpSize>,
    animate: Boolean,
    viewState: MutableState<View?>
) {
    // collectLatest cancels an unfinished load when the next item arrives, so only the latest
    // request is allowed to finish.
    sourceFlow(
        key = key.collectBlock()
    ).collectLatest { viewKey ->
        MainViewLoader(
            context = context,
            factory = factory,
            sizeState = sizeState,
            animate = animate,
            viewState = viewState
        )
    }
}
