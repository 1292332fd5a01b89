/*
 * Rebuilds a DigitalClockData from three Compose states and reads each state's current value on
 * every call, so the result always reflects the latest edits.
 */
package widget.digitalclock

import androidx.compose.runtime.MutableState
import app.data.TwoTonePalette
import app.worldclock.WorldClockCity

/** 将数字时钟编辑态的状态重组为 [DigitalClockData] 的闭包 */
class DigitalClockDataSupplier(
    private val palette: MutableState<TwoTonePalette>,
    private val format12: MutableState<Boolean>,
    private val city: MutableState<WorldClockCity>,
) : () -> DigitalClockData {
    override fun invoke() = DigitalClockData(palette.value, format12.value, city.value)
}
