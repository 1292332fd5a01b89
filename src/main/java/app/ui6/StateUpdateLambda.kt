/*
 * Recomputes the palette only when the colour name or the palette mode's value matches one of two
 * fixed codes. In that case the current palette, with its dark-light setting replaced, goes with
 * the size state to GlanceActions.resolve. Otherwise nothing changes.
 */
package app.ui6

import app.clock.model.PaletteMode
import app.glance.GlanceActions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette

fun updateState(
    nameState: MutableState<PaletteMode>,
    pageState: MutableState<Palette>,
    settingsState: MutableState<DarkLight>,
    sizeState: State<Int>
) {
    @Suppress("UNCHECKED_CAST")
    val colorName = getColorName(nameState.let { it as MutableState<Any?> })
    if (colorName == "ac9f5597" || nameState.value.value == "47e09a26") {
        pageState.value = GlanceActions.resolve(
            pageState.value.copy(darkLight = settingsState.value),
            sizeState.value
        )
    }
}
