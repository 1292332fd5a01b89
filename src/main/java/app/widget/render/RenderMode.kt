package app.widget.render

import androidx.compose.runtime.compositionLocalOf

/** How a widget is being drawn: on the home screen, or captured to an image (app/albumart PlayerSectionRenderer). */
enum class RenderMode { NORMAL, CAPTURE }

/** The render mode of the content being composed; NORMAL unless a capture provides CAPTURE. */
val LocalRenderMode = compositionLocalOf { RenderMode.NORMAL }
