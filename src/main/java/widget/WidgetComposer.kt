package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar.detail.DetailTemplate
import app.calendar.detail.PalettePreview
import app.clock.model.PaletteMode
import calendar.palette.CalendarPalette

/**
 * The palette template's body (declared nowhere; written from PaywallContentTemplate's call): the
 * selected palette's preview in its mode. The style, colour and callbacks it is handed are not
 * drawn here (a guess: nothing else tells what it shows of them).
 */
@Composable
fun WidgetComposer(
    detail: DetailTemplate,
    palette: CalendarPalette,
    style: Int,
    color: Int,
    lcd: Boolean,
    onStyleChange: (Any?) -> Unit,
    onColorChange: (Any?) -> Unit,
    modifier: Modifier?,
) {
    PalettePreview(palette, PaletteMode(palette.paletteMode))
}
