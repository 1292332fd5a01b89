/*
 * Lets the user choose which of the palette's two colours to edit, then edits that colour. One
 * saveable index drives both the chip row and the picker. Each pick rebuilds the whole palette
 * from its edited colour list, and only then copies the mode from the new palette, so the palette
 * state is written before the mode is read from it.
 */
package bodies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.clock.model.PaletteMode
import app.data.Settings
import app.data.TwoTonePalette
import app.presets.BaseWidgetEditor
import app.screen2.ColorSelectionPicker
import com.garrerex.R

/**
 * The two-tone editor's body (written from TwoToneKt's call): a chip per palette colour
 * (background, foreground) chooses which colour the colour picker edits; a pick makes the
 * palette custom colours and sets [mode] to its mode. The layout and the foreground chosen first
 * are guesses.
 */
@Composable
fun EditorBody(
    editor: BaseWidgetEditor<*>,
    data: State<Settings>,
    mode: MutableState<PaletteMode>,
    palette: MutableState<TwoTonePalette>,
) {
    // Index of the colour being edited. It starts at 1, the second chip, and rememberSaveable
    // keeps it across recreation.
    val selected = rememberSaveable { mutableIntStateOf(1) }
    // Read once per composition for the chips and the picker's start colour. The picker's callback
    // rereads palette.value, so an edit stored since this composition is not lost.
    val colors = palette.value.colors
    Column {
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A label's position is its colour's index: 0 is background, 1 foreground. A palette
            // with fewer colours hides the chips it cannot fill, so a one-colour palette shows
            // only the background chip.
            listOf(R.string.two_tone_background, R.string.two_tone_foreground).forEachIndexed { index, label ->
                if (index < colors.size) {
                    FilterChip(
                        selected = selected.intValue == index,
                        onClick = { selected.intValue = index },
                        label = { Text(stringResource(label)) },
                        leadingIcon = { Box(Modifier.size(16.dp).background(Color(colors[index]), CircleShape)) },
                    )
                }
            }
        }
        val index = selected.intValue
        // This also covers a restored index of 1 against a palette that now holds one colour: no
        // picker is drawn until the background chip is chosen.
        if (index < colors.size) {
            ColorSelectionPicker(Modifier.fillMaxWidth().height(240.dp), Color(colors[index])) { color ->
                val edited = palette.value.colors.toMutableList().also { it[index] = color.toArgb() }
                // fromColors rebuilds the palette from the edited list, and copy restores the
                // alpha it had before the edit.
                palette.value = TwoTonePalette.fromColors(edited).copy(alpha = palette.value.alpha)
                // The mode is taken from the palette just stored, so both states agree after every
                // pick.
                mode.value = palette.value.paletteMode
            }
        }
    }
}
