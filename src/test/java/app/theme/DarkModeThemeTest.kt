/*
 * Composes AppTheme under a Preference with a given dark mode, reads the scheme's background, and
 * compares it with Material 3's default dark and light schemes. The night qualifier makes the
 * system dark, so mode 0 must give the dark background too.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.preference.DarkMode
import app.preference.DarkModeComposables
import app.preference.Preference
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The app's theme takes the preference's dark mode: 2 dark, 1 light, 0 the system's (night here). */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "night")
class DarkModeThemeTest {

    @After
    fun close() = closeContent()

    /**
     * color is written during composition and returned after showContent, so the test relies on
     * showContent having composed the content before it returns.
     */
    private fun background(mode: Int): Color {
        var color = Color.Unspecified
        showContent {
            CompositionLocalProvider(DarkModeComposables.darkModeTheme provides Preference(darkMode = DarkMode(mode))) {
                AppTheme { color = MaterialTheme.colorScheme.background }
            }
        }
        return color
    }

    @Test
    fun followsThePreferencesDarkMode() {
        // Each call composes afresh with its own mode, so one mode's result does not carry over to
        // the next.
        assertEquals(darkColorScheme().background, background(2))
        assertEquals(lightColorScheme().background, background(1))
        assertEquals(darkColorScheme().background, background(0))
    }
}
