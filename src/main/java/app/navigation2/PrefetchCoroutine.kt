package app.navigation2

import app.preference.Preference
import app.preference.PreferenceRepository
import app.preference.VipStatusUpdateContinuation

class PrefetchCoroutine {

    /**
     * Suspends until the preference update given this continuation returns.
     */
    suspend fun run() {
        // The update is the compiled lambda VipStatusUpdateContinuation, taken as the suspend
        // function it is.
        @Suppress("UNCHECKED_CAST")
        PreferenceRepository.updatePreference(VipStatusUpdateContinuation(2, null) as suspend (Preference) -> Preference)
    }
}
