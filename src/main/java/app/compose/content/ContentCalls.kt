@file:JvmName("ContentCalls")

package app.compose.content

import app.preference.Preference

/** Kotlin caller for StateFlipCoroutine: Java cannot name the data class's copy$default. */
fun copyFineTune(preference: Preference, fineTune: Boolean): Preference = preference.copy(fineTune = fineTune)
