package app.widget9

import androidx.compose.ui.graphics.Color

/**
 * What the hue seek bar reports (declared nowhere; written from seekTouchHandler, its one user): the
 * angle (0..360) with the colour it was built for, while dragging and when the finger lifts.
 */
class SeekCallbacks(
    val onValueChange: ((Double, Color) -> Unit)?,
    val onValueChangeFinished: ((Double, Color) -> Unit)?,
)

/**
 * The seek bar's touch holder (declared nowhere; written from seekTouchHandler): the press indicator
 * it lights while a finger is down.
 */
class TouchState(var pressIndicator: PressIndicator? = null)

/** The thumb's pressed look, on while [active]. */
class PressIndicator(var active: Boolean = false)
