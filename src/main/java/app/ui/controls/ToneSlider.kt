package app.ui.controls

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

/** The palette's hue slider (declared nowhere; written from the palette screen's call): 0 to 360 on a track of [color]. */
@Composable
fun ToneSlider(value: Int, color: Color, onValueChange: (Int) -> Unit) {
    Slider(
        value = value.toFloat(),
        onValueChange = { onValueChange(it.roundToInt()) },
        valueRange = 0f..360f,
        colors = SliderDefaults.colors(thumbColor = color, activeTrackColor = color),
    )
}
