/*
 * Plays every combination of hue, palette type, dial, hand and flag through the shared editor
 * states, one after another. execute builds all rows and sorts them, then for each row writes five
 * MutableStates, waits 300 ms and calls J1_2.R with the editor.
 */
package app.clockwidget

import androidx.compose.runtime.MutableState
import app.presets.BaseWidgetEditor
import calendar.palette2.PaletteType
import clockwidget.Ana
import clockwidget.AnalogHand
import com.google.android.gms.internal.measurement.J1_2
import kotlinx.coroutines.delay
import util.CollectionUtils

class PaletteCycleJob(
  private val source: BaseWidgetEditor<*>,
  private val paletteState: MutableState<PaletteType>,
  private val flagState: MutableState<Boolean>,
  private val analogState: MutableState<Ana>,
  private val handState: MutableState<AnalogHand>,
  private val sizeState: MutableState<Double>,
) {
  suspend fun execute() {
    // Every combination of hue, palette, dial, hand and flag, shown one after another.
    val all = ArrayList<ArrayList<Any>>()
    // The row count is 360 × palettes × dials × hands × 2; with one of each, that is 720 rows,
    // about 216 s at 300 ms per row.
    for (hue in 0 until 360) {
      for (palette in PaletteType.values) {
        for (dial in Ana.lazySerializer.value) {
          for (hand in AnalogHand.lazySerializer.value) {
            for (flag in arrayOf(true, false)) {
              all.add(CollectionUtils.toRow(palette, flag, dial, hand, hue))
            }
          }
        }
      }
    }
    if (all.size > 1) {
      all.sortWith(PaletteOrderComparator())
    }
    // The casts below rely on toRow keeping its argument order: palette, flag, dial, hand, hue.
    for (current in all) {
      paletteState.value = PaletteType((current[0] as PaletteType).value)
      flagState.value = current[1] as Boolean
      analogState.value = current[2] as Ana
      handState.value = current[3] as AnalogHand
      sizeState.value = (current[4] as Int).toDouble()
      delay(300L)
      J1_2.R(source)
    }
  }
}
