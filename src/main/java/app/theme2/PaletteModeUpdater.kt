/*
 * Writes a palette mode and a palette into two Compose states; the constructor's variant picks the
 * type the palette argument is cast to.
 */
package app.theme2

import app.data.TwoTonePalette
import app.clock.model.PaletteMode
import calendar.palette.CalendarPalette
import clock.material3.bean.Palette
import androidx.compose.runtime.MutableState

class PaletteModeUpdater(
    private val modeState: MutableState<PaletteMode>,
    private val paletteState: MutableState<Any>,
    private val variant: Int
) : Function2<PaletteMode, Any, Unit> {

    override operator fun invoke(mode: PaletteMode, any: Any) {
        when (variant) {
            0, 1, 2, 3, 5 -> {
                // A palette of the wrong type throws ClassCastException here, before either state
                // changes.
                val palette = any as TwoTonePalette
                modeState.value = mode
                paletteState.value = palette
            }

            4 -> {
                val palette = any as CalendarPalette
                modeState.value = mode
                paletteState.value = palette
            }

            else -> {
                // Any variant other than 0 to 5 lands here.
                val palette = any as Palette
                modeState.value = mode
                paletteState.value = palette
            }
        }
    }
}
