package app.colorpicker

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

/** A slider over the hues from [min] to [max], reporting each value moved to through [onValueChange] (PaletteSelectors' hue row). */
@Composable
fun HueSlider(value: Double, min: Double, max: Double, onValueChange: (Double) -> Unit) {
    Slider(
        value = value.toFloat(),
        onValueChange = { onValueChange(it.toDouble()) },
        modifier = Modifier.fillMaxWidth(),
        valueRange = min.toFloat()..max.toFloat(),
    )
}
