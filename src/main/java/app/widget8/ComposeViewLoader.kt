/*
 * Builds a view off the main thread by running WidgetAnimator on ExecutorHolder's dispatcher, then
 * stores it in viewState; a null result leaves the previous view in place.
 */
package app.widget8

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import app.executor.ExecutorHolder
import kotlinx.coroutines.withContext

suspend fun ComposeViewLoader(
    context: Context,
    factory: MutableState<((Context, DpSize) -> View?)>,
    sizeState: State<DpSize>,
    viewState: MutableState<View?>
) {
    withContext(ExecutorHolder.dispatcher) {
        WidgetAnimator(context, factory, sizeState)
    }?.let { view -> viewState.value = view }
}
