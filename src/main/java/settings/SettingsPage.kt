package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import android.content.Context
import android.content.Intent
import android.net.Uri
import analytics.event.EventTracker
import links.shareLink
import androidx.appcompat.app.AppCompatDelegate
import app.core3.DevInfo
import app.core3.Licenses
import app.license.ApplyLocaleCoroutine
import app.preference.DarkMode
import app.preference.DarkModeComposables
import app.preference.LanguageDisplay
import app.preference.PreferenceRepository
import app.ui.LocalNavController
import com.garrerex.R
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The settings screen (written: app/compose/content's pre-compiled one, StatsScreen over
 * EditorLambda's settings kind, is not built): its rows, each doing its action. Dark mode is the
 * stored preference's (DarkMode 0 follows the system, 1 light, 2 dark, as
 * DarkModeComposables reads it); the language is the app's own locale list (ApplyLocaleCoroutine);
 * rate and share the app as SettingsItemAction's kinds 1 and 2 do; licences and app info open their destinations.
 */
@Composable
fun SettingsPage() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var dialog by remember { mutableStateOf(0) }
    val darkModes = listOf(R.string.dark_mode_system, R.string.dark_mode_light, R.string.dark_mode_dark)
    val darkMode = DarkModeComposables.darkModeTheme.current.darkMode.value
    val languageTag = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SettingsRow(Icons.Filled.DarkMode, stringResource(R.string.settings_dark_mode), stringResource(darkModes.getOrElse(darkMode) { darkModes[0] })) { dialog = 1 }
        SettingsRow(Icons.Filled.Language, stringResource(R.string.settings_language), languageOf(languageTag)?.displayText0 ?: stringResource(R.string.language_system)) { dialog = 2 }
        SettingsRow(Icons.Filled.ThumbUp, stringResource(R.string.settings_rate), stringResource(R.string.settings_rate_hint)) { rateApp(context) }
        SettingsRow(Icons.Filled.Share, stringResource(R.string.settings_share), stringResource(R.string.settings_share_hint)) { shareApp(context) }
        SettingsRow(Icons.Filled.Description, stringResource(R.string.route_licenses), null) { navController?.navigate(Licenses.INSTANCE) }
        SettingsRow(Icons.Filled.Info, stringResource(R.string.settings_app_info), null) { navController?.navigate(DevInfo.INSTANCE) }
    }
    when (dialog) {
        1 -> ChoiceDialog(stringResource(R.string.settings_dark_mode), darkModes.map { stringResource(it) }, { dialog = 0 }) { index ->
            scope.launch { PreferenceRepository.updatePreference { it.copy(darkMode = DarkMode(index)) } }
        }
        2 -> {
            val languages = LANGUAGES.map { languageOf(it) }
            ChoiceDialog(stringResource(R.string.settings_language), languages.map { it?.displayText0 ?: stringResource(R.string.language_system) }, { dialog = 0 }) { index ->
                ApplyLocaleCoroutine(LANGUAGES[index]).run()
            }
        }
    }
}

/** Rate: the app's page in the store (as SettingsItemAction kind 1, which is not built, opens it; it logs rate_us). */
private fun rateApp(context: Context) {
    EventTracker.logEvent("rate_us", null)
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
}

/** Share the app: its store link as text to a chooser (as SettingsItemAction kind 2, not built, sends it). */
private fun shareApp(context: Context) {
    EventTracker.logEvent("setting_share_click", null)
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.settings_share_text, context.getString(R.string.app_name), context.packageName.shareLink("setting")))
    context.startActivity(Intent.createChooser(send, "share"))
}

/** The languages offered (a guess: the recovered code names no list); "" follows the system. */
private val LANGUAGES = listOf("", "en", "de", "es", "fr", "it", "ja", "ko", "pt", "ru", "zh")

/** A language tag as the language chooser shows it (its name in itself, then in the default locale), or null for the system's. */
private fun languageOf(tag: String): LanguageDisplay? {
    if (tag.isEmpty()) return null
    val locale = Locale.forLanguageTag(tag)
    return LanguageDisplay(tag, locale.getDisplayName(locale), locale.getDisplayName())
}

/** One settings row: icon, title, the current value under it, and its action on a click. */
@Composable
fun SettingsRow(icon: ImageVector, title: String, value: String?, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = value?.let { { Text(it) } },
        leadingContent = { Icon(icon, null) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** A dialog listing [choices]; a click picks one and closes it. */
@Composable
private fun ChoiceDialog(title: String, choices: List<String>, onDismiss: () -> Unit, onChoose: (Int) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                choices.forEachIndexed { index, choice ->
                    ListItem(headlineContent = { Text(choice) }, modifier = Modifier.clickable { onChoose(index); onDismiss() })
                }
            }
        },
    )
}
