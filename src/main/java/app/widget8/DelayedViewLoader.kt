/*
 * Throttles view rebuild requests: keys can arrive at any rate, but at most one key per 333 ms
 * sampling period triggers a load.
 */
package app.widget8

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample

suspend fun DelayedViewLoader(
    key: MutableSharedFlow<Int>,
    context: Context,
    factory: MutableState<((Context, DpSize) -> View?)> ,
    sizeState: State<DpSize>,
    viewState: MutableState<View?>
) {
    // collectLatest cancels a load that is still running when a newer sampled key arrives, so only
    // the newest request finishes; the key value itself is unused.
    key
        .sample(333L)
        .collectLatest { viewKey ->
            ComposeViewLoader(context, factory, sizeState, viewState)
    }
}
