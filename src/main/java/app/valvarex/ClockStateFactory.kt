package app.valvarex

import valvarex.bean.ValvaRexData
import colors.ClockColor
import p0.Y_2
import segmentclock.DisplayMode
import segmentclock.SevenSegmentClockData
import tints.ClockTint

/**
 * The same five states are read as different types depending on kind. For kind 0 they form a
 * ValvaRexData; otherwise size holds the SevenSegmentClockData to copy and style holds its
 * DisplayMode.
 */
class ClockStateFactory(
    private val size: Y_2,
    private val style: Y_2,
    private val showSeconds: Y_2,
    private val showDate: Y_2,
    private val tint: Y_2,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 ->
                ValvaRexData(
                    digitSize = (size.value as Number).toInt(),
                    format = style.value as ClockColor,
                    showSeconds = showSeconds.value as Boolean,
                    showDate = showDate.value as Boolean,
                    tint = tint.value as ClockTint,
                )
            else -> {
                val current = size.value as SevenSegmentClockData
                // This is the DisplayMode id, not a size; it is read again for the last copy
                // argument.
                val sizeValue = (style.value as DisplayMode).id
                // Mode 1 always uses 0 here
                val showSecondsValue = if (sizeValue == 1) 0 else (showSeconds.value as Number).toInt()
                current.copy(
                    showSecondsValue,
                    showDate.value as String,
                    (tint.value as Number).toInt(),
                    0,
                    (style.value as DisplayMode).id,
                )
            }
        }
}
