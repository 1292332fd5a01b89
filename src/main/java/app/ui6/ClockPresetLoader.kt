/*
 * Builds every combination of dark/light mode, hand style, dial, background (skipping the first
 * group entry), flag and a 10-degree step, then walks them in random order. For each preset it
 * passes the parts to the caller's callbacks, waits 400 ms, then calls onNext.
 */
package app.ui6

import clock.material3.bean.DarkLight
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.ClockBg as M3ClockBg
import clock.material3.bean.HandStyle as M3HandStyle
import clock.material3.bean.handStyles
import kotlinx.coroutines.delay

object ClockPresetLoader {
    suspend fun load(
        onBg: (M3ClockBg) -> Unit,
        onHand: (M3HandStyle) -> Unit,
        onDial: (M3AnalogDial) -> Unit,
        onDarkLight: (DarkLight) -> Unit,
        onFlag: (Boolean) -> Unit,
        onNext: suspend () -> Unit
    ) {
        // Each preset is a positional list of degree, background, hand, dial, dark/light, flag and
        // random key, and the casts below rely on this index order.
        val allPresets = mutableListOf<List<Any>>()
        for (darkLight in listOf(DarkLight.LIGHT, DarkLight.DARK, DarkLight.WHITE, DarkLight.BLACK)) {
            for (hand in handStyles) {
                for (dial in M3AnalogDial.all()) {
                    for (bg in M3ClockBg.LAZY_GROUPS.value.drop(1)) {
                        // Multiplying 0..35 by 10 gives 36 steps, 0.0 through 350.0.
                        for (degree in (0..35).map { it * 10.0 }) {
                            for (flag in listOf(true, false)) {
                                allPresets.add(
                                    arrayListOf<Any>(
                                        degree,
                                        bg,
                                        hand,
                                        dial,
                                        darkLight,
                                        flag,
                                        (0..1073741823).random()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The last element is a random key, so sorting by it shuffles the presets
        allPresets.sortBy { it[6] as Int }
        for (preset in allPresets) {
            onBg(preset[1] as M3ClockBg)
            onHand(preset[2] as M3HandStyle)
            onDial(preset[3] as M3AnalogDial)
            onDarkLight(preset[4] as DarkLight)
            onFlag(preset[5] as Boolean)
            // The setters run first, so the new preset stays applied for 400 ms before onNext.
            delay(400L)
            onNext()
        }
    }
}
