/*
 * One class serves two callbacks, chosen by kind. The first constructor makes kind -1, which
 * launches the download callback with true in the given scope. The second keeps the data and six
 * states; its invoke copies the data with the states' current values. The values sit in a list by
 * position, so the constructor order and invoke's indexes must match.
 */
package settings

import androidx.compose.runtime.MutableState
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Merged lambdas of app/ui6 ClockThemeComposablesKt (declared nowhere; written from its callers): the settings panel's
 * download action (it runs [download] with true in [scope]), and kind 2, the edited data derived from the clock menu's
 * states.
 */
class SettingsLambdas private constructor(private val kind: Int, private val values: List<Any?>) : () -> Any? {
    /**
     * The five setters are taken but not stored; only the scope and download are kept, at indexes
     * 0 and 1.
     */
    constructor(
        scope: CoroutineScope, setClockBg: (ClockBg) -> Unit, setHandStyle: (HandStyle) -> Unit, setDial: (Any?) -> Unit,
        setDarkLight: (DarkLight) -> Unit, setFlip: (Any?) -> Unit, download: (Boolean) -> Unit,
    ) : this(-1, listOf(scope, download))

    constructor(
        data: ClockAnalogM3Data, palette: MutableState<Any?>, handStyle: MutableState<Any?>, clockBg: MutableState<Any?>,
        dial: MutableState<Any?>, flip: MutableState<Any?>, border: MutableState<Any?>, kind: Int,
    ) : this(kind, listOf(data, palette, handStyle, clockBg, dial, flip, border))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind == -1) {
            (values[0] as CoroutineScope).launch { (values[1] as (Boolean) -> Unit)(true) }
            // Returns Unit at once, without waiting for the launched download.
            return Unit
        }
        fun state(i: Int) = (values[i] as MutableState<Any?>).value
        return (values[0] as ClockAnalogM3Data).copy(
            palette = state(1) as Palette, handStyle = state(2) as HandStyle, clockBg = state(3) as ClockBg,
            dial = state(4) as M3AnalogDial, flip = state(5) as Boolean, border = state(6) as Boolean,
        )
    }
}
