package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import settings.SettingsRow

/**
 * A settings row (icon, title, the current value under it) for a pre-compiled caller that hands its
 * composer; a click runs [onClick]. Drawn as the settings page's SettingsRow.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PreferenceRow(title: String, summary: String?, icon: ImageVector, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    (@Composable { SettingsRow(icon, title, summary, onClick) } as (Composer, Int) -> Unit)(composer, 0)
}
