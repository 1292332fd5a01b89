/*
 * Holds five debug settings that default to off or empty, and is encoded and decoded by
 * PreferenceDebugSerializer.
 */
package app.preference

import kotlinx.serialization.Serializable

@Serializable(with = PreferenceDebugSerializer::class)
data class PreferenceDebug(
    val widgetDebug: Boolean = false,
    val displayFPS: Boolean = false,
    val forceShowAd: Boolean = false,
    val apiEnv: String = "",
    val labShortcut: Boolean = false
) {
    companion object
}
