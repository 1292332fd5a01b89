package app.ui6

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.clock.model.PaletteMode
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette
import com.garrerex.R
import kotlinx.coroutines.CoroutineScope

/*
 * The parts of the M3 clock editor (ClockThemeComposablesKt) that no file declares, written from their callers there:
 * the effects its palette editor keys on its states, its merged lambdas, and the row and mode selector it draws.
 */

/** Scrolls the clock background row to [current] in [list]. */
fun ScrollToSelectedEffect(state: LazyListState, list: List<Any?>, current: ClockBg, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val index = list.indexOf(current)
    if (index >= 0) state.scrollToItem(index)
}

/** Puts the wallpaper's hue into [hue] (the state the editor's wallpaper mode takes its hue from), off the main thread (loadInBackground). */
fun LoadPalettesEffect(context: Context, hue: MutableState<Any?>, unused: Any?): suspend CoroutineScope.() -> Unit = {
    loadInBackground(context, hue)
}

/** Rebuilds the palette in [palette] for the picked [hue] and [darkLight] in the scheme and wallpaper modes (updateState). */
@Suppress("UNCHECKED_CAST")
fun SchemeHueEffect(mode: MutableState<Any?>, palette: MutableState<Any?>, darkLight: MutableState<Any?>, hue: State<Any?>, unused: Any?): suspend CoroutineScope.() -> Unit = {
    updateState(mode as MutableState<PaletteMode>, palette as MutableState<Palette>, darkLight as MutableState<DarkLight>, hue as State<Int>)
}

/** The picker handler of DialPicker (kind 0) and HandStylePicker (kind 1): hands the picked item to [listener]. */
class ClockDataSelectionHandler(private val listener: (Nothing) -> Unit, private val data: ClockAnalogM3Data, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) = (listener as (Any?) -> Unit)(item)
}

/** The clock background row's items: one swatch of [palette]'s background per [list] entry, framed when it is [current]. */
class ClockBgRowContent(
    private val list: List<Any?>, private val current: ClockBg, private val listener: (ClockBg) -> Unit, private val palette: Palette,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(list) { item ->
            val bg = item as ClockBg
            val border = if (bg == current) BorderStroke(2.dp, Color.Red) else BorderStroke(0.dp, Color.Black)
            Box(
                Modifier.padding(4.dp).size(44.dp).clip(RoundedCornerShape(50)).background(Color(palette.scheme.bg))
                    .border(border, RoundedCornerShape(50)).clickable { listener(bg) },
            ) {
            }
        }
    }
}

/** The panel of the fixed-colours mode ("16a5fc0f"): the palette in each look, to pick one. */
class FixedColorsPanel(private val palette: MutableState<Any?>, private val isDark: Boolean, private val mode: MutableState<Any?>) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        PaletteSwatchRow(palette.value as Palette, listOf(DarkLight.WHITE, DarkLight.LIGHT, DarkLight.DARK, DarkLight.BLACK), { palette.value = it }, composer, 0)
    }
}

/** sectionLambdaThree: what the wallpaper mode ("47e09a26") shows under the scheme choices. */
class ClockThemeContent(private val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (@Composable { Text(stringResource(R.string.clock_palette_wallpaper_hint), Modifier.padding(8.dp)) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The palette-mode selector: the three modes as chips, [selected] (a mode id) marked; a click hands the picked id to [onSelect]. */
@Composable
fun PaletteModeSelector(modifier: Modifier, selected: String, onSelect: (Any?) -> Unit) {
    val modes = listOf(
        "16a5fc0f" to R.string.clock_palette_mode_fixed,
        "ac9f5597" to R.string.clock_palette_mode_scheme,
        "47e09a26" to R.string.clock_palette_mode_wallpaper,
    )
    Row(modifier) {
        modes.forEach { (id, label) ->
            FilterChip(selected = id == selected, onClick = { onSelect(id) }, label = { Text(stringResource(label)) }, modifier = Modifier.padding(4.dp))
        }
    }
}
