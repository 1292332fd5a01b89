/*
 * Computes a value from two states on each call, with kind picking one of six derivations. Kind 0
 * and the default kind return a new mutable int state holding a colour, or 0 when the shell style
 * value is 1. Kinds 1 and 2 wrap both values in a data object. Kind 3 maps a size and an int to a
 * widget layout, and kind 4 compares a layout's window position with an offset.
 */
package app.theme

import androidx.compose.runtime.MutableState
import app.clock.worldclock.WorldClockData
import app.data.TwoTonePalette
import ipod.Ipod
import ipod.IpodShellStyle
import app.widget12.WidgetComposables
import app.widget12.WidgetSize as WidgetLayout
import app.widget12.WidgetSize
import calendar.palette.CalendarPalette
import calendar.palette.SimpleCalendarData
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.mutableIntStateOf as f0
import app.theme.M303ShellStyle as ShellStyle

// StateSupplier — Function0 that derives a value from two states; `kind` selects the derivation
public class StateSupplier(private val first: MutableState<*>, private val second: MutableState<*>, private val kind: Int): Function0<Any> {

    /**
     * Builds a kind 1 supplier, which combines the two states into WorldClockData.
     */
    public constructor(data: WorldClockData, first: MutableState<*>, second: MutableState<*>) : this(first, second, 1)

    override fun invoke(): Any = when (kind) {
        0 -> f0((if ((first.value as ShellStyle).value != 1) (second.value as M303).color else 0))
        1 -> WorldClockData(first.value as TwoTonePalette, second.value as List<Nothing>)
        2 -> SimpleCalendarData(first.value as Boolean, second.value as CalendarPalette)
        // Pair equality compares both parts, so second values 0 and 2 pick the same layout, as do
        // 1 and 3. For example, (sizeMedium, 3) gives S2x3, while a null size or any other int
        // falls to S2x1.
        3 -> when (Pair(first.value as WidgetSize?, (second.value as Number).toInt())) {
            Pair(WidgetComposables.sizeSmall, 2), Pair(WidgetComposables.sizeSmall, 0) -> WidgetLayout.S4x2
            Pair(WidgetComposables.sizeMedium, 2), Pair(WidgetComposables.sizeMedium, 0) -> WidgetLayout.S3x1
            Pair(WidgetComposables.sizeLarge, 2), Pair(WidgetComposables.sizeLarge, 0) -> WidgetLayout.S2x1
            Pair(WidgetComposables.sizeSmall, 3), Pair(WidgetComposables.sizeSmall, 1) -> WidgetLayout.S2x4
            Pair(WidgetComposables.sizeMedium, 3), Pair(WidgetComposables.sizeMedium, 1) -> WidgetLayout.S2x3
            Pair(WidgetComposables.sizeLarge, 3), Pair(WidgetComposables.sizeLarge, 1) -> WidgetLayout.S1x2
            else -> WidgetLayout.S2x1
        }
        4 -> {
            // compares the two packed float pairs (high 32 bits, low 32 bits) and returns a quadrant code
            if (first.value != null && second.value != null) {
                // Offset packs x into the high 32 bits and y into the low 32 bits. For example,
                // position (100, 200) with point (50, 150) gives 1, and with point (150, 250)
                // gives 4; a point at equal x counts as the left side.
                val position = (first.value as LayoutCoordinates).localToWindow(Offset.Zero).packedValue
                val point = (second.value as Offset).packedValue
                if (Float.fromBits((point shr 32).toInt()) <= Float.fromBits((position shr 32).toInt())) {
                    if (Float.fromBits((point and 0xFFFFFFFF).toInt()) < Float.fromBits((position and 0xFFFFFFFF).toInt())) 1 else 3
                } else if (Float.fromBits((point and 0xFFFFFFFF).toInt()) < Float.fromBits((position and 0xFFFFFFFF).toInt())) 2 else 4
            } else {
                0
            }
        }
        else -> f0((if ((first.value as IpodShellStyle).value != 1) (second.value as Ipod).color else 0))
    }
}
