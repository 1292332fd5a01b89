/*
 * Steps through every combination of opacity, border and palette style, applies each to the
 * preview's Compose state and captures the preview once per combination. All combinations are
 * first appended to the caller's settings list, which may then be sorted, and every entry in that
 * list is then read back and applied in turn.
 */
package app.calendar.detail

import app.screenshot.ViewScreenshotJob as PreviewCapture
import androidx.compose.runtime.MutableState
import calendar.palette.CalendarPalette
import calendar.palette.PaletteStyle
import calendar.palette.calendarPalette
import kotlinx.coroutines.delay

suspend fun cyclePalettes(settings: ArrayList<Any>, previewCapture: PreviewCapture, settingsState: MutableState<CalendarPalette>, showBorderState: MutableState<Boolean>) {

    // 36 values, 0 to 350 in steps of 10.
    val opacities = (0..35).map { it * 10 }

    val borders = listOf(true, false)
    val styles = listOf(
        PaletteStyle(2),
        PaletteStyle(0),
        PaletteStyle(1),
        PaletteStyle(3),
        PaletteStyle(4),
        PaletteStyle(5),
        PaletteStyle(6)
    )

    // 36 × 2 × 7 gives 504 appended entries.
    for (opacity in opacities) {
        for (hasBorder in borders) {
            for (style in styles) {
                // each combination is stored as [opacity, hasBorder, style]
                val settingsList = arrayListOf(
                    opacity,
                    hasBorder,
                    style
                )
                // The list is appended to, not cleared, so entries already in it are replayed
                // below too.
                settings.add(settingsList)
            }
        }
    }


    // Sorting is skipped for zero or one entry.
    if (settings.size > 1) {
        settings.sortWith(IntegerComparator())
    }


    for (setting in settings) {
        // Every entry, earlier ones included, must be a three-element list in this order, or these
        // casts throw ClassCastException.
        val setting = setting as ArrayList<Any>
        val opacity = setting[0] as Int
        val hasBorder = setting[1] as Boolean
        val style = setting[2] as PaletteStyle
        // Keeps the current alpha and palette mode and replaces only the opacity and style.
        settingsState.value = calendarPalette(settingsState.value.alpha, opacity, style.value, settingsState.value.paletteMode)
        showBorderState.value = hasBorder
        // Waits 400 ms after each state change and before the capture. Over 504 combinations that adds
        // up to at least about 202 seconds.
        delay(400)
        previewCapture.capture()
    }

}
