/*
 * Writes one value into a shared MutableState. The fixed index chooses which cast or conversion is
 * applied before the write.
 */
package app.editor2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import clock.material3.bean.M3AnalogDial
import app.clock.material3.bean.Sparks
import clockwidget.Ana as AnalogDial
import app.clockwidget.AnalogSelection
import app.clockwidget.SystemTime
import ipod.Ipod

/**
 * Any index outside 0 to 7 falls to the AnalogSelection branch. A null or wrongly typed value
 * makes the cast throw instead of writing.
 */
class ValueSetter(private val state: MutableState<Any?>, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> state.value = value as String
            // Stores the bounds in root coordinates, not the coordinates object itself.
            1 -> state.value = (value as LayoutCoordinates).boundsInRoot()
            2 -> state.value = value as Sparks
            3 -> state.value = value as M3AnalogDial
            4 -> state.value = value as String
            // Index 5 stores the shell style of the Ipod, not the Ipod itself.
            5 -> state.value = (value as Ipod).shellStyle
            6 -> state.value = value as AnalogDial
            7 -> state.value = value as SystemTime
            else -> state.value =
                value as AnalogSelection
        }
    }

}
