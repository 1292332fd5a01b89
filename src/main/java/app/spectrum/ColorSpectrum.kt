package app.spectrum

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.color.HsvConverter

/**
 * The colour picker's spectrum: the hues from left to right, full colour at the top darkening to
 * black at the bottom; a tap picks the colour under it, and a ring marks the [selectedColor].
 */
@Composable
fun ColorSpectrumPicker(modifier: Modifier, selectedColor: Color, onColorSelected: (Color) -> Unit) {
    val hues = List(7) { Color.hsv(it * 60f % 360f, 1f, 1f) }
    Canvas(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .pointerInput(onColorSelected) {
                detectTapGestures { offset ->
                    val hue = (offset.x / size.width).coerceIn(0f, 1f) * 360f
                    val value = 1f - (offset.y / size.height).coerceIn(0f, 1f)
                    onColorSelected(Color.hsv(hue % 360f, 1f, value))
                }
            }
    ) {
        drawRect(Brush.horizontalGradient(hues))
        drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
        val hsv = HsvConverter.updateHsv(selectedColor.value.toLong(), null, null)
        val at = Offset(hsv.hue / 360f * size.width, (1f - hsv.value) * size.height)
        drawCircle(Color.White, 8.dp.toPx(), at, style = Stroke(2.dp.toPx()))
    }
}
