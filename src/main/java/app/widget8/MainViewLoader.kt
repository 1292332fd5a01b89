/*
 * Runs ViewFactoryTask on the Default dispatcher with the current factory, size and animate flag,
 * and stores any non-null view it returns in viewState.
 */
package app.widget8

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewLoader(
    context: Context,
    factory: MutableState<((Context, DpSize) -> View?)>,
    sizeState: State<DpSize>,
    animate: Boolean,
    viewState: MutableState<View?>
) {
    // A null result, whether from the factory or from a caught failure, keeps the old view.
    withContext(Dispatchers.Default) {
        ViewFactoryTask(
            context = context,
            sizeState = sizeState,
            factory = factory,
            animate = animate
        )
    }?.let { view -> viewState.value = view }
}
