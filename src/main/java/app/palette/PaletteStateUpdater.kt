/*
 * Updates a palette held in shared state when the palette mode changes, with kind choosing the
 * palette type: 0 a TwoTonePalette, 1 a CalendarPalette, any other a Palette. Each branch takes
 * the same steps. For either of two new mode values, it resets colorState and puts that into the
 * palette when modeState holds one value; otherwise it copies selectedMode into modeState. It then
 * always writes selectedMode into the palette. For one of the two values, it also copies
 * alphaState into resultState.
 */
package app.palette

import androidx.compose.runtime.MutableState
import app.clock.model.PaletteMode
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import calendar.palette.CalendarPalette
import calendar.palette.PaletteStyle
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette

class PaletteStateUpdater(
    private val modeState: MutableState<PaletteMode>,
    private val colorState: MutableState<Any>,
    private val paletteState: MutableState<Any>,
    private val selectedMode: MutableState<PaletteMode>,
    private val alphaState: MutableState<Double>,
    private val resultState: MutableState<Any>,
    private val kind: Int,
) : (PaletteMode, PaletteMode) -> Unit {

    /**
     * The old mode is never read; only the new value and the current modeState decide which steps
     * run.
     */
    override fun invoke(old: PaletteMode, new: PaletteMode) {
        when (kind) {
            0 -> {
                if (new.value == "ac9f5597" || new.value == "47e09a26") {
                    if (modeState.value.value == "16a5fc0f") {
                        colorState.value = TwoTonePaletteScheme("00000000")
                        // colorState is read back after being written, so the palette and
                        // colorState hold the same reset scheme.
                        paletteState.value = (paletteState.value as TwoTonePalette).copy(scheme = colorState.value as TwoTonePaletteScheme)
                    } else {
                        modeState.value = PaletteMode(selectedMode.value.value)
                    }
                }
                // This runs for every new mode, not only the two values above, and it takes
                // selectedMode rather than the new argument.
                paletteState.value = (paletteState.value as TwoTonePalette).copy(paletteMode = selectedMode.value)
                if (new.value == "47e09a26") {
                    resultState.value = alphaState.value
                }
            }

            1 -> {
                if (new.value == "ac9f5597" || new.value == "47e09a26") {
                    if (modeState.value.value == "16a5fc0f") {
                        colorState.value = PaletteStyle(-1)
                        // CalendarPalette stores the style's inner value, not the PaletteStyle
                        // wrapper.
                        paletteState.value = (paletteState.value as CalendarPalette).copy(paletteStyle = (colorState.value as PaletteStyle).value)
                    } else {
                        modeState.value = PaletteMode(selectedMode.value.value)
                    }
                }
                // Unlike the other branches, the calendar palette gets the mode's string value
                // rather than a PaletteMode.
                paletteState.value = (paletteState.value as CalendarPalette).copy(paletteMode = selectedMode.value.value)
                if (new.value == "47e09a26") {
                    // toInt truncates toward zero, so an alpha of 0.75 is stored as 0 and 2.9 as
                    // 2.
                    resultState.value = alphaState.value.toInt()
                }
            }

            else -> {
                if (new.value == "ac9f5597" || new.value == "47e09a26") {
                    if (modeState.value.value == "16a5fc0f") {
                        colorState.value = DarkLight.UNSET
                        paletteState.value = (paletteState.value as Palette).copy(darkLight = colorState.value as DarkLight)
                    } else {
                        modeState.value = PaletteMode(selectedMode.value.value)
                    }
                }
                paletteState.value = (paletteState.value as Palette).copy(paletteMode = selectedMode.value)
                if (new.value == "47e09a26") {
                    resultState.value = alphaState.value
                }
            }
        }
    }
}
