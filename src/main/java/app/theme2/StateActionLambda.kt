package app.theme2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.clock.model.PaletteMode
import calendar.palette.SimpleCalendarData

/**
 * The editor page's data provider (declared nowhere; written from DetailTemplate's call, kind 2):
 * the calendar data the detail's states derive, its palette in the mode the editor shows.
 */
class StateActionLambda(
    private val data: State<*>,
    private val mode: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val calendar = data.value as SimpleCalendarData
        return calendar.copy(palette = calendar.palette.copy(paletteMode = (mode.value as PaletteMode).value))
    }
}
