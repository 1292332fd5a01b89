package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The widget editor page's settings: whether its help hint has been shown (nothing in the app
 * records it, so it stays false), and whether the preview prints its renderer id and widget key.
 */
object EditorSettings {
    private val helpShownState = MutableStateFlow(false)

    /** Whether the editor's help hint has been shown. */
    fun helpShown(): Flow<Boolean> = helpShownState

    /** Debug lines under the preview; off in the app. */
    var showDebugInfo: Boolean = false
}
