package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The content colours of a control while enabled and disabled (declared nowhere; written from app/calendar/detail PaletteLambda's kind 2). */
class ToggleColors(val enabledColor: Color, val disabledColor: Color)
