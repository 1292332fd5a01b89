/*
 * Handles several selector callbacks through one lambda type, with kind choosing the branch and
 * two shared MutableStates carrying input and output. Kind 0 and the default configure a
 * LazySelectScope, kinds 1 and 2 write picked colors into the palette held in valueState, and kind
 * 3 hosts a View inside a FrameLayout.
 */
package app.theme

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.calendar.ui.CalendarItemContent
import app.clock.model.PaletteMode
import app.data.TwoTonePalette
import app.ui.badge.LazySelectScope
import calendar.palette.CalendarPalette
import calendar.palette.WeekColors

class SelectorLambda(
    val valueState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(a: Any?) {
        when (kind) {
            0 -> (a as LazySelectScope).let {
                it.rowCount = 1
                it.itemCount = 60
                it.itemSize = 100.0f
                it.mode = 10
                it.toggler = PaletteSelectHandler(valueState, resultState, 0)
                it.items = PaletteItemContent
            }

            1 -> (a as List<Color>).let { colors ->
                val value = valueState.value as TwoTonePalette
                // Colors are stored as ARGB ints, and the same id string goes into both the
                // palette copy and the PaletteMode.
                valueState.value = value.copy("16a5fc0f", colors.map { it.toArgb() })
                resultState.value = PaletteMode("16a5fc0f")
            }

            2 -> (a as List<Color>).let { colors ->
                val value = valueState.value as CalendarPalette
                val argb = colors.map { it.toArgb() }
                // require throws IllegalArgumentException for any count other than seven before
                // any state is written. For example, six colors give "Expected 7 colors, but got
                // 6".
                require(argb.size == 7) { "Expected 7 colors, but got ${argb.size}" }
                valueState.value = value.copy(
                    weekColors = WeekColors(argb[0], argb[1], argb[2], argb[3], argb[4], argb[5], argb[6]),
                    paletteId = "16a5fc0f"
                )
                resultState.value = PaletteMode("16a5fc0f")
            }

            // A null slot view leaves the frame untouched, and a frame whose only child is already
            // that view is not rebuilt.
            3 -> (a as FrameLayout).let {
                val slotView = valueState.value as View?
                if (slotView != null && (it.childCount != 1 || it.getChildAt(0) !== slotView)) {
                    // remove from previous parent if any
                    (slotView.parent as? ViewGroup)?.removeView(slotView)
                    // The old parent is detached first because Android's addView rejects a view
                    // that still has a parent. The layout params for the new child come from
                    // resultState.
                    it.removeAllViews()
                    it.addView(slotView, resultState.value as ViewGroup.LayoutParams)
                }
            }

            else -> (a as LazySelectScope).let {
                it.rowCount = 1
                it.itemCount = 60
                it.itemSize = 100.0f
                it.mode = 10
                it.toggler = PaletteSelectHandler(valueState, resultState, 1)
                it.items = CalendarItemContent
            }
        }
    }
}
