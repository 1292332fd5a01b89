package app.widget.style

import androidx.compose.runtime.staticCompositionLocalOf

/** The style index that a widget's host provides its content (0, the plain style, unless one is provided). */
val LocalWidgetStyle = staticCompositionLocalOf { 0 }
