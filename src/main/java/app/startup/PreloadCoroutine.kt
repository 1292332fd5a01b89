package app.startup

import androidx.compose.runtime.MutableState
import app.preference.PreferenceRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Each value passed to the callback replaces applicationComponent's current value.
 */
internal suspend fun CoroutineScope.preload(
    applicationComponent: MutableState<Any?>
) {
    // Publishes the updated value into the given state.
    PreferenceRepository.updatePreference { applicationComponent.value = it; it }
}
