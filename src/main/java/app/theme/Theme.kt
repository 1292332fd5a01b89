package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.preference.DarkModeComposables

/** The app's theme: Material 3's light or dark colours, as the preference's dark mode asks (0 follows the system). */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (DarkModeComposables.isDarkModeActive(currentComposer, DarkModeComposables.darkModeTheme.current.darkMode.value)) darkColorScheme() else lightColorScheme(), content = content)
}
