/*
 * Adds two to the stored needClearCacheTimes preference through PreferenceRepository.
 */
package app.main

import app.preference.PreferenceRepository

private suspend fun refreshWidgets() {
    PreferenceRepository.updatePreference {
        it.copy(needClearCacheTimes = it.needClearCacheTimes + 2)
    }
}
