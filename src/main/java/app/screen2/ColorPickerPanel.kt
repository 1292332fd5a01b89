package app.screen2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/** The colour picker as the Balloon colour menu calls it (app/balloon BalloonMenuContent; the object is declared nowhere). */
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
}
