package app.calendar.detail

import android.support.v4.media.session.b_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import calendar.palette.CalendarPalette
import calendar.palette.PaletteStyle
import calendar.theme.ThemeType

suspend fun updatePalette(
    settingsStateFlow: MutableState<CalendarPalette>,
    widgetStateFlow: State<ThemeType>, showBorderStateFlow: MutableState<PaletteStyle>,
    opacityStateFrow: MutableState<Int>)
{
    // Only these two theme values change the palette. For any other theme, settingsStateFlow is
    // left untouched.
    if (widgetStateFlow.value.value == "ac9f5597" || widgetStateFlow.value.value == "47e09a26") {
        // The style comes from showBorderStateFlow before branching, so both branches below use
        // that new style.
        val palette = settingsStateFlow.value.copy(style = showBorderStateFlow.value)
        val opacity = opacityStateFrow.value


        settingsStateFlow.value = when (palette.style.value) {
            -1 -> palette.copy(hue = opacity)
            else -> b_2.x(palette.opacity, opacity, palette.style.value, palette.type)
        }
    }
}
