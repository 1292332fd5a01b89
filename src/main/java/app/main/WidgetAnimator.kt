package app.main

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** The main screen's content, drawn for the intent that the activity put into [StateViewModel]. */
object WidgetAnimator {

    /**
     * Follows the intent in [stateViewModel]: the one the activity stored before setContent is
     * there on the first composition, and a later one (onNewIntent) replaces it.
     */
    @JvmStatic
    @Composable
    fun renderState(stateViewModel: StateViewModel) {
        val intentState = remember { mutableStateOf<Any?>(stateViewModel.readonlyFlow.value) }
        LaunchedEffect(stateViewModel) { collectWidgetData(stateViewModel, intentState) }
        // The content for that intent: the app's theme over the routes by action
        @Suppress("UNCHECKED_CAST")
        LauncherContent(intentState as State<Intent>)
    }
}
