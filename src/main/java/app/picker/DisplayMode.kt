package app.picker

import androidx.compose.runtime.compositionLocalOf

/** Where an item is drawn: on a widget, or as a choice in a picker. */
enum class DisplayMode { NORMAL, SELECT }

/** The display mode of the items drawn below; a widget draws them NORMAL. */
val LocalDisplayMode = compositionLocalOf { DisplayMode.NORMAL }
