package app.navigation2

import app.preference.PreferenceRepository
import app.preference.VipStatusUpdateContinuation

class PrefetchCoroutine {

    /**
     * Suspends until the preference update given this continuation returns.
     */
    suspend fun run() {
        PreferenceRepository.updatePreference(VipStatusUpdateContinuation())
    }
}
