/*
 * Bundles four unrelated composable bodies behind one class, chosen by kind, with value, enabled
 * and extra cast to whatever that kind needs. Kind 0 unpacks a widget size and draws a palette
 * preview through SwitchLambda's kind 0 layout, kind 1 shows a SettingSwitch, kind 2 recolours
 * content by enabled state, and any other kind shows a PaletteOptionRow.
 */
package app.calendar.detail

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import calendar.palette.CalendarPalette
import app.ui.layout.LeftRightBox
import app.ui.layout.LeftRightBoxScope
import app.ui.layout.scaledSize
import app.ui.settings.PaletteOption
import app.ui.settings.PaletteOptionRow
import app.ui.settings.SettingSwitch
import app.ui.theme.ToggleColors
import app.widget.preview.WidgetPreviewContent
import app.widget.preview.WidgetPreviewFrame
import kotlin.jvm.internal.Ref

internal class PaletteLambda(
    private val value: Any?,
    private val enabled: Boolean,
    private val extra: Any?,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Built once per instance, so kind and the three arguments stay fixed, and each kind casts
     * them to the types its branch expects.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val size = value as Ref.LongRef
                val palette = extra as CalendarPalette
                // Keyed on enabled and palette, so the SwitchLambda is rebuilt only when either of
                // them changes.
                @Suppress("UNCHECKED_CAST")
                val layout = remember(enabled, palette) { SwitchLambda(enabled, palette, 0) } as LeftRightBoxScope.() -> Unit
                // The long keeps the width bits in its high 32 and the height bits in its low 32:
                // 100.dp by 50.dp is 0x42C80000_42480000, which unpacks back to 100 and 50.
                LeftRightBox(scaledSize(0.9f, 1.0f, size.element.toDpSize()), content = layout)
                WidgetPreviewFrame(null, size.element.toDpSize(), WidgetPreviewContent.Default, false)
            }
            1 -> SettingSwitch(value, enabled, extra as Modifier)
            2 -> {
                val colors = value as ToggleColors
                // The wrapped content reads LocalContentColor, so it takes enabledColor when
                // enabled is true and disabledColor otherwise.
                CompositionLocalProvider(
                    LocalContentColor provides (if (enabled) colors.enabledColor else colors.disabledColor),
                ) {
                    @Suppress("UNCHECKED_CAST")
                    (extra as @Composable () -> Unit)()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                PaletteOptionRow(value as PaletteOption, enabled, extra as @Composable () -> Unit)
            }
        }
    }

    // A composable lambda compiles to a (Composer, Int) function, which is how callers invoke this class
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    // Unpacks a DpSize stored as its packed width/height bits
    private fun Long.toDpSize(): DpSize =
        DpSize(Float.fromBits((this shr 32).toInt()).dp, Float.fromBits(this.toInt()).dp)
}
