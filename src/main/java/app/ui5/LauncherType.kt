package app.ui5

import androidx.compose.runtime.compositionLocalOf

/**
 * Where a widget is being drawn: on the home screen, as a preview, in the size selector, or for
 * a capture to a bitmap.
 */
enum class LauncherType {
    LAUNCHER,
    PREVIEW,
    SELECT,
    CAPTURE,
}

/** Where the content below is drawn; on the home screen unless a caller provides another. */
val LocalLauncherType = compositionLocalOf { LauncherType.LAUNCHER }
