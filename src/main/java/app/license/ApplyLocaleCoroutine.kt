package app.license

import androidx.core.os.LocaleListCompat
import com.google.android.gms.internal.measurement.J1_2

internal class ApplyLocaleCoroutine(private val languageTag: String) {
    /**
     * forLanguageTags accepts a comma-separated list, so languageTag may hold several tags.
     */
    fun run() {
        J1_2.g0(LocaleListCompat.forLanguageTags(languageTag))
    }
}
