package app.balloon

import androidx.compose.runtime.staticCompositionLocalOf
import app.widget7.RendererContext

/** The renderer context of the widget being drawn. */
val LocalRendererContext = staticCompositionLocalOf { RendererContext() }
