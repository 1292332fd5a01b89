/*
 * Returns one state's current value cast to the type chosen by kind, except kind 1, which maps a
 * DeviceInfo type string to a widget layout.
 */
package app.theme

import androidx.compose.runtime.State
import app.albumart.PlayerV02
import clock.material3.bean.ClockAnalogM3Data
import deviceinfo.DeviceInfo
import app.widget12.WidgetSize as WidgetLayout
import ipod.Ipod

import calendar.palette2.CalendarSTNData
import clockwidget.AnalogStn
import androidx.compose.ui.geometry.Offset as b_2
import player.bean.CommonPlayerBean

// ValueSelector — Function0 that reads one state's value; `kind` selects the expected type, and kind 1 maps the device type to a widget layout
public class ValueSelector(private val source: State<*>, private val kind: Int): Function0<Any?> {
    /**
     * For kind 1, STORAGE_01, MEMORY_01 and any unlisted type give S4x2, while the two _02 types
     * give S2x2.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> source.value as M303?
        1 -> when ((source.value as DeviceInfo).type) {
            "STORAGE_01" -> WidgetLayout.S4x2
            "STORAGE_02" -> WidgetLayout.S2x2
            "MEMORY_01" -> WidgetLayout.S4x2
            "MEMORY_02" -> WidgetLayout.S2x2
            else -> WidgetLayout.S4x2
        }
        2 -> source.value as PlayerV02?
        3 -> {
            // Rebuilds an equal Offset from the packed value; unlike the other kinds, kinds 1 and
            // 3 cast to a non-null type.
            b_2((source.value as b_2).packedValue)
        }
        4 -> source.value as CalendarSTNData?
        5 -> source.value as CommonPlayerBean?
        6 -> source.value as ClockAnalogM3Data?
        7 -> source.value as Ipod?
        else -> source.value as AnalogStn?
    }
}
