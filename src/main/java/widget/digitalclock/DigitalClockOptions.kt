package widget.digitalclock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.TwoTonePalette
import app.core3.WorldClockCitySelect
import app.screen2.ColorSelectionPicker
import app.ui.LocalNavController
import app.worldclock.CityLabels
import app.worldclock.WorldClockCity
import app.worldclock.selectionKey
import json.JsonConfig as AppJson
import com.garrerex.R

/**
 * The Digital Clock editor's choices over its saved states: 12/24-hour, whether the city shows
 * and which ([showCity] null where the editor keeps no city, below API 28; the city from the city
 * picker, which the row opens, a pick showing it), and the text colour (the palette's colour 1, as
 * the colour preset edits it) from the colour picker.
 */
@Composable
fun DigitalClockOptions(palette: MutableState<TwoTonePalette>, format12: MutableState<Boolean>, showCity: MutableState<Boolean>?, city: MutableState<WorldClockCity>) {
    SwitchRow(stringResource(R.string.digital_clock_format12), format12)
    if (showCity != null) {
        SwitchRow(stringResource(R.string.digital_clock_show_city), showCity)
        CityRow(city) { showCity.value = true }
    }
    val values = palette.value
    if (values.colors.size > 1) {
        ColorSelectionPicker(Modifier.fillMaxWidth().height(240.dp), Color(values.colors[1])) { color ->
            val colors = values.colors.toMutableList().also { it[1] = color.toArgb() }
            palette.value = TwoTonePalette.fromColors(colors).copy(alpha = values.alpha)
        }
    }
}

/** A labelled switch over [state]; the flip clock's editor shows its choices with it too. */
@Composable
internal fun SwitchRow(label: String, state: MutableState<Boolean>) {
    Row(
        Modifier.fillMaxWidth().clickable { state.value = !state.value }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f))
        Switch(state.value, { state.value = it })
    }
}

/** Where the city picker hands its choice back to the page. */
private const val PICKED_CITY = "digital_clock_city"

@Composable
private fun CityRow(city: MutableState<WorldClockCity>, onPicked: () -> Unit) {
    val navController = LocalNavController.current ?: return
    val entry = navController.currentBackStackEntry
    // the picker's choice, once it is back here
    LaunchedEffect(entry) {
        val picked = entry?.savedStateHandle?.remove<String>(PICKED_CITY) ?: return@LaunchedEffect
        city.value = if (picked == "-1") WorldClockCity.DEFAULT else AppJson.json.decodeFromString(WorldClockCity.serializer(), picked)
        onPicked()
    }
    val locale = LocalConfiguration.current.locales[0]
    Row(
        Modifier.fillMaxWidth().clickable { navController.navigate(WorldClockCitySelect(PICKED_CITY, city.value.selectionKey())) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.digital_clock_city), Modifier.weight(1f))
        Text(CityLabels.displayName(city.value, locale, stringResource(R.string.world_clock_default_city)))
    }
}
