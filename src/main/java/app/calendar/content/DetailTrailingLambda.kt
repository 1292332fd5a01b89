package app.calendar.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.calendar.detail.PaletteContent
import app.clock.model.PaletteMode
import app.presets.BaseWidgetEditor
import calendar.palette.CalendarPalette
import calendar.palette.SimpleCalendarData

/**
 * The calendar detail page's trailing slot (declared nowhere; written from EditorLambda's detail
 * kind): the palette screen over the detail's first palette ([data]), each edited palette and its
 * mode written to the detail's palette and mode states, from which the page's data derives.
 */
class DetailTrailingLambda(
    private val detail: BaseWidgetEditor<*>,
    private val data: SimpleCalendarData,
    private val mode: MutableState<*>,
    private val palette: MutableState<*>,
    private val flip: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val paletteState = palette as MutableState<CalendarPalette>
        @Suppress("UNCHECKED_CAST")
        val modeState = mode as MutableState<PaletteMode>
        val content: @Composable () -> Unit = {
            PaletteContent(detail, Modifier, data.palette, true) { edited, shown ->
                paletteState.value = edited
                modeState.value = shown
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
