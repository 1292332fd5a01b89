/*
 * Updates the stored preference by passing a StateFlipCoroutine over preferenceState to
 * PreferenceRepository.updatePreference as its suspend Preference transform.
 */
package app.compose.content

import androidx.compose.runtime.MutableState
import app.preference.Preference
import app.preference.PreferenceRepository
import kotlinx.coroutines.CoroutineScope

class InitialLoader(
    val preferenceState: MutableState<Preference>
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        PreferenceRepository.updatePreference(
            StateFlipCoroutine(
                preferenceState,
                null
            ) as suspend (Preference) -> Preference
        )
    }
}
