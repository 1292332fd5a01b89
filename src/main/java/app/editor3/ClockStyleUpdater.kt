/*
 * Cycles the editor through every combination of theme, hand style, dial, background group except
 * the first, scale value and flag, in random order. For each combination it writes the values into
 * the editor's states, waits 400 ms and then calls J1_2.R with the editor.
 */
package app.editor3

import androidx.compose.runtime.MutableState

import clock.material3.bean.DarkLight
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.ClockBg as M3ClockBg
import clock.material3.bean.HandStyle as M3HandStyle
import clock.material3.bean.handStyles

import com.google.android.gms.internal.measurement.J1_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClockStyleUpdater(private val editor: ClockEditorBase, private val scaleState: MutableState<Double>,
						private val bgState: MutableState<M3ClockBg>, private val handStyleState: MutableState<M3HandStyle>,
						private val dialState: MutableState<M3AnalogDial>, private val darkLightState: MutableState<DarkLight>,
						private val flagState: MutableState<Boolean>): suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope)
	{
		val pairs = ArrayList<ArrayList<Any>>()
		val segmentsList = listOf(DarkLight.LIGHT, DarkLight.DARK, DarkLight.WHITE, DarkLight.BLACK)
		for(e in segmentsList){
			for (bgN in handStyles) {
				for (styleN in M3AnalogDial.all()) {
					// skip the first background
					val ringsList = M3ClockBg.LAZY_GROUPS.value.filterIndexed { index, _ -> index != 0 }
					for (ringN in ringsList) {
						// Gives thirty-six values, 0.0 to 350.0 in steps of 10.0, each of which is
						// later written to scaleState.
						for (rotation in (0..35).map { 10.0 * it }) {
							for (flag in arrayOf(true, false)) {
								pairs.add(
									arrayListOf(
										rotation,
										ringN, bgN, styleN, e,
										flag, (0..1073741823).random()
									)
								)
							}
						}
					}
				}
			}
		}

		// shuffle by the random key at index 6
		pairs.sortBy { it[6] as Int }

		// Each group of one background, hand style, dial and theme yields 72 entries, which take
		// about 28.8 s at 400 ms each.
		for(v in pairs) {
			scaleState.value = v[0] as Double
			bgState.value = v[1] as M3ClockBg
			handStyleState.value = v[2] as M3HandStyle
			dialState.value = v[3] as M3AnalogDial
			darkLightState.value = v[4] as DarkLight
			flagState.value = (v[5] as Boolean)
			// delay suspends without blocking, so the coroutine can be cancelled here between
			// steps.
			delay(400L)
			J1_2.R(editor)
		}
	}

}
