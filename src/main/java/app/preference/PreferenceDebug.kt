package app.preference

import le.g_2

/**
 * All fields default to off or empty, the same values the serializer leaves out when writing.
 */
@g_2
data class PreferenceDebug(
    val widgetDebug: Boolean = false,
    val displayFPS: Boolean = false,
    val forceShowAd: Boolean = false,
    val apiEnv: String = "",
    val labShortcut: Boolean = false
) {
    companion object
}
