package menucontent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.clock.model.PaletteMode
import app.presets.BaseWidgetEditor
import app.theme2.PaletteModeUpdater
import app.ui6.ClockSettingsPanel
import app.ui6.DetailScreen
import app.ui6.DarkLightToggle
import app.ui6.DialPicker
import app.ui6.HandStylePicker
import app.ui6.PaletteEditor
import app.ui6.PaletteSelector
import app.widget.DetailHolder
import app.widget.setTrailingSlot
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import clock.material3.bean.handStyles

/**
 * The M3 clock editor page's slots (declared nowhere; written from app/ui6 ClockThemeComposablesKt ClockMenu, which hands
 * it the menu's states), kind 1: binds the settings panel's setters and fills the trailing slot with the editor's
 * parts over the edited [data]: the palette editor, the hand styles, the dials, the clock backgrounds and the flip
 * toggle, each writing its state. Which parts and in which order is a guess.
 */
class MenuContent(
    private val clockBg: MutableState<Any?>, private val handStyle: MutableState<Any?>, private val dial: MutableState<Any?>,
    private val darkLight: MutableState<Any?>, private val flip: MutableState<Any?>, private val editor: BaseWidgetEditor<*>,
    private val border: MutableState<Any?>, private val data: State<Any?>, private val mode: MutableState<Any?>,
    private val palette: MutableState<Any?>, private val kind: Int,
) : (DetailHolder, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: DetailHolder, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            holder.ClockSettingsPanel(
                { clockBg.value = it }, { handStyle.value = it }, { dial.value = it }, { darkLight.value = it }, { flip.value = it },
                { border.value = it }, currentComposer, 0,
            )
            holder.setTrailingSlot {
                val edited = data.value as ClockAnalogM3Data
                val current = palette.value as Palette
                Column(Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())) {
                    // app/theme2 PaletteModeUpdater kind 6, as the left-out app/ui6 ClockScreenContent hands it
                    PaletteEditor(current, current.darkLight == DarkLight.DARK || current.darkLight == DarkLight.BLACK,
                        PaletteModeUpdater(mode as MutableState<PaletteMode>, palette as MutableState<Any>, 6), currentComposer, 0)
                    HandStylePicker(edited, ArrayList<Any?>(handStyles), { handStyle.value = it }, currentComposer, 0)
                    DialPicker(edited, M3AnalogDial.all(), { dial.value = it }, currentComposer, 0)
                    // the backgrounds show while the editor's footer says so (ClockScreenContent's gate)
                    if ((editor as DetailScreen).footer.invoke() as Boolean) {
                        ClockBg.LAZY_GROUPS.value.PaletteSelector(edited.clockBg, current, { clockBg.value = it }, currentComposer, 0)
                    }
                    DarkLightToggle(edited.flip, { flip.value = it }, currentComposer, 0)
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
