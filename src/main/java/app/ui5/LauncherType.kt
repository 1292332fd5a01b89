package app.ui5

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
