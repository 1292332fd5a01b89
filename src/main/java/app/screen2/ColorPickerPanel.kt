package app.screen2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The colour picker's parts as their pre-compiled callers name them (app/balloon BalloonMenuContent, app/screen2
 * ScreenContentLambda: ColorPicker.ColorPickerPanel / ColorSliderRow; the object is declared nowhere).
 */
object ColorPicker {
    /** [ColorSelectionPicker] starting at the packed [initialColor]; each pick is shown and handed to [onColorSelected]. */
    @Composable
    fun ColorPickerPanel(initialColor: Long, onColorSelected: (Color) -> Unit) {
        var selected by remember(initialColor) { mutableStateOf(Color(initialColor.toULong())) }
        ColorSelectionPicker(selectedColor = selected, onColorSelected = { color ->
            selected = color
            onColorSelected(color)
        })
    }

    /** The slider row of ColorPicker.kt, under the name ScreenContentLambda calls (a static for its Java). */
    @JvmStatic
    @Composable
    fun ColorSliderRow(modifier: Modifier, label: String, value: Float, onValueChange: (Float) -> Unit, colors: List<Color>) {
        app.screen2.ColorSliderRow(modifier, label, value, onValueChange, colors)
    }
}
