package app.ui.text

import androidx.compose.runtime.Composer
import app.preference.DarkMode
import app.ui.helpers.resolveStringResource
import com.garrerex.R

/** The label of a dark-mode setting (0 follows the system, 1 light, 2 dark, as DarkModeComposables reads it). */
fun themeModeLabel(composer: Composer, mode: DarkMode): String =
    resolveStringResource(
        composer,
        when (mode.value) {
            1 -> R.string.dark_mode_light
            2 -> R.string.dark_mode_dark
            else -> R.string.dark_mode_system
        },
    )
