package app.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The details an editor shows under its mode selector: [state]'s value as text; [kind] is the caller's. */
class DetailsContent(private val state: State<*>, private val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Text(state.value?.toString().orEmpty())
    }
}
