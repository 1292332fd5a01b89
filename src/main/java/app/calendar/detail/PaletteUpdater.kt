package app.calendar.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import calendar.palette.CalendarPalette
import calendar.palette.PaletteStyle
import calendar.palette.calendarPalette
import app.clock.model.PaletteMode

/**
 * Applies the style and hue the palette screen holds to its palette, in the scheme and wallpaper
 * modes: style -1 keeps the colours and takes the hue, any other style rebuilds the palette.
 */
suspend fun updatePalette(
    settingsStateFlow: MutableState<CalendarPalette>,
    widgetStateFlow: State<PaletteMode>, showBorderStateFlow: MutableState<PaletteStyle>,
    opacityStateFrow: MutableState<Int>)
{
    // Only these two theme values change the palette. For any other theme, settingsStateFlow is
    // left untouched.
    if (widgetStateFlow.value.value == "ac9f5597" || widgetStateFlow.value.value == "47e09a26") {
        // The style comes from showBorderStateFlow before branching, so both branches below use
        // that new style.
        val palette = settingsStateFlow.value.copy(paletteStyle = showBorderStateFlow.value.value)
        val opacity = opacityStateFrow.value


        settingsStateFlow.value = when (palette.paletteStyle) {
            -1 -> palette.copy(hue = opacity)
            else -> calendarPalette(palette.alpha, opacity, palette.paletteStyle, palette.paletteMode)
        }
    }
}
