package app.preference

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so Preference can be built with no arguments; rateDisplayData starts
 * with zero times, counts and false.
 */
@Serializable(with = PreferenceSerializer::class)
data class Preference(
    val darkMode: DarkMode = DarkMode(0),
    val homeRenderingRealTime: Boolean = false,
    val fontScale: Float = 1F,
    val debug: PreferenceDebug = PreferenceDebug(),
    val fineTune: Boolean? = null,
    val preferenceVip: PreferenceVip = PreferenceVip(),
    val rateDisplayData: PreferenceRateDisplayData = PreferenceRateDisplayData(0L, 0, 0, 0L, 0, 0, false),
    /** How many times the widgets' caches are still to be cleared (WidgetRefresher adds to it). */
    val needClearCacheTimes: Int = 0,
) {
    companion object
}
