package y8

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * App composables that R8 merged into one class; app/ui5 ActionHandler's other kind recomposes
 * [render]. Nothing in the tree tells what it drew: it takes the room that its modifier gives.
 */
object ComposeHelpers {

    @JvmStatic
    @Composable
    fun render(modifier: Modifier) {
        Spacer(modifier)
    }
}
