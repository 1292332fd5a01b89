package app.editor3

import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.HandStyle
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette

/**
 * A Kotlin caller for LoadStateAction (Java): ClockAnalogM3Data.copy$default is synthetic, so javac
 * cannot see it. This takes the same arguments and default mask as copy$default: a set bit i keeps
 * the settings' own value for argument i (bit 6 is initAsset, which is always kept).
 */
object SettingsCopy {
    @JvmStatic
    fun copyDefault(
        settings: ClockAnalogM3Data,
        palette: Palette?,
        handStyle: HandStyle?,
        clockBg: ClockBg?,
        dial: M3AnalogDial?,
        flip: Boolean?,
        border: Boolean?,
        mask: Int,
    ): ClockAnalogM3Data = settings.copy(
        palette = if (mask and 1 != 0) settings.palette else palette!!,
        handStyle = if (mask and 2 != 0) settings.handStyle else handStyle!!,
        clockBg = if (mask and 4 != 0) settings.clockBg else clockBg!!,
        dial = if (mask and 8 != 0) settings.dial else dial!!,
        flip = if (mask and 16 != 0) settings.flip else flip!!,
        border = if (mask and 32 != 0) settings.border else border!!,
    )
}
