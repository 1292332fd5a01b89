package app.random

import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette

/**
 * Preset makers of the M3 analog clock's gallery (declared nowhere, written from app/widget13 ProviderFactory kind 13,
 * which runs them over every hue, background, hand, dial and light mode).
 */
object Defaults {
    /** The clock of [hue] drawn in [darkLight] at full opacity, with the given background, hands and dial. */
    fun createClockData(hue: Int, bg: ClockBg, hand: HandStyle, dial: M3AnalogDial, darkLight: DarkLight): ClockAnalogM3Data =
        ClockAnalogM3Data(Palette.create(hue, darkLight, 1.0), hand, bg, dial)
}
