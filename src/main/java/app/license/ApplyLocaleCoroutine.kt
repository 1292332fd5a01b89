/*
 * Applies the given language tag string as the app-wide locale list through AppCompat's per-app
 * locale API.
 */
package app.license

import androidx.core.os.LocaleListCompat
import androidx.appcompat.app.AppCompatDelegate

internal class ApplyLocaleCoroutine(private val languageTag: String) {
    fun run() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
    }
}
