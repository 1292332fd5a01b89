/*
 * Invoking an instance stores DarkMode(type) in the preferences through the repository.
 */
package app.preference

class TypedPreferenceUpdater(private val type: Int) {
    suspend operator fun invoke() {
        PreferenceRepository.updatePreference {
            it.copy(darkMode = DarkMode(type))
        }
    }
}
