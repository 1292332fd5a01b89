package app.ui.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The settings rows of the calendar detail (declared nowhere; written from app/calendar/detail
 * PaletteLambda's kinds 1 and 3).
 */

/** An option of a palette row: the text it shows. */
class PaletteOption(val label: String)

/** A row with [option]'s text, dimmed when not [enabled], and [content] at its end. */
@Composable
fun PaletteOptionRow(option: PaletteOption, enabled: Boolean, content: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        val color = LocalContentColor.current
        Text(option.label, Modifier.weight(1f), color = if (enabled) color else color.copy(alpha = 0.38f))
        content()
    }
}

/** A switch showing [value] (on when true); it changes nothing itself. */
@Composable
fun SettingSwitch(value: Any?, enabled: Boolean, modifier: Modifier) {
    Switch(checked = value == true, onCheckedChange = null, modifier = modifier, enabled = enabled)
}
