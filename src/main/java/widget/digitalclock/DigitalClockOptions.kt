package widget.digitalclock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.TwoTonePalette
import app.screen2.ColorSelectionPicker
import com.garrerex.R

/**
 * The Digital Clock editor's choices over its saved states: 12/24-hour, whether the city shows
 * ([showCity] null where the editor keeps no city, below API 28), and the text colour (the
 * palette's colour 1, as the colour preset edits it) from the colour picker.
 */
@Composable
fun DigitalClockOptions(palette: MutableState<TwoTonePalette>, format12: MutableState<Boolean>, showCity: MutableState<Boolean>?) {
    SwitchRow(stringResource(R.string.digital_clock_format12), format12)
    if (showCity != null) SwitchRow(stringResource(R.string.digital_clock_show_city), showCity)
    val values = palette.value
    if (values.colors.size > 1) {
        ColorSelectionPicker(Modifier.fillMaxWidth().height(240.dp), Color(values.colors[1])) { color ->
            val colors = values.colors.toMutableList().also { it[1] = color.toArgb() }
            palette.value = TwoTonePalette.fromColors(colors).copy(alpha = values.alpha)
        }
    }
}

@Composable
private fun SwitchRow(label: String, state: MutableState<Boolean>) {
    Row(
        Modifier.fillMaxWidth().clickable { state.value = !state.value }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f))
        Switch(state.value, { state.value = it })
    }
}
