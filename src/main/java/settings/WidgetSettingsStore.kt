package settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The revision of the widgets' settings (written from its caller, PhotoScreen, which reloads its
 * frames on each change): it counts the changes made through [bump].
 */
object WidgetSettingsStore {
    private val state = MutableStateFlow(0)
    val revision: StateFlow<Int> = state.asStateFlow()

    /** Tells the settings' readers that they changed. */
    fun bump() {
        state.value += 1
    }
}
