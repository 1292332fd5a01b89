package controls

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The M3 clock editor's sliders (declared nowhere; written from app/ui6 ClockThemeComposablesKt). */
object Sliders {
    /** A slider over 0 to 1 at [value], its track in [color]; a move hands the new value (a Double) to [onChange]. */
    @Composable
    fun valueSlider(value: Double, color: Color, onChange: (Any?) -> Unit) {
        Slider(value.toFloat(), { onChange(it.toDouble()) }, colors = SliderDefaults.colors(thumbColor = color, activeTrackColor = color))
    }
}
