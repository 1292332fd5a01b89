package app.presets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.data.Settings
import app.data.TwoTonePalette
import app.screen2.ColorSelectionPicker
import app.widget.LocalWidgetDataState

/**
 * The color preset's options (ColorPreset's content): for a widget whose data holds a two-tone
 * palette ([Settings]), the colour picker over its content colour (colour 1; colour 0 is the
 * background), a pick making the palette custom colours. Which colour the preset edits is a guess.
 */
@JvmField
val presetContent: @Composable BaseWidgetEditor<*>.() -> Unit = {
    val state = LocalWidgetDataState.current
    val data = state?.value
    if (data is Settings && data.values.colors.size > 1) {
        val palette = data.values
        ColorSelectionPicker(Modifier.fillMaxWidth().height(240.dp), Color(palette.colors[1])) { color ->
            val colors = palette.colors.toMutableList().also { it[1] = color.toArgb() }
            state.value = data.withValues(TwoTonePalette.fromColors(colors).copy(alpha = palette.alpha))
        }
    }
}
