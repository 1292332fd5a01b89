package settings

import android.content.Intent
import app.preference.DarkMode
import app.preference.PreferenceRepository
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.textsOf
import com.garrerex.host.showApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The home's Settings action opens the settings rows: Share the app sends its store link, App info opens the app's diagnostics. */
@RunWith(AppTestRunner::class)
class SettingsPageTest {

    @After
    fun close() = closeContent()

    @Test
    fun theAppInfoRowOpensTheDiagnostics() {
        val activity = showApp(Intent(Intent.ACTION_MAIN))
        assertTrue(click(activity.window.decorView, "Settings"))
        val rows = textsOf(activity)
        assertTrue(rows.toString(), rows.containsAll(listOf("Dark mode", "Follow system", "Language", "Rate us", "Share the app", "Licences", "App info")))
        // Share the app hands its store link to a chooser
        assertTrue(click(activity.window.decorView, "Share the app"))
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + activity.packageName))
        assertTrue(click(activity.window.decorView, "App info"))
        val info = textsOf(activity)
        assertTrue(info.toString(), listOf("install time = ", "install days = ", "target version = ", "version name = ").all { row -> info.any { it.startsWith(row) } })
    }

    /** The stored dark mode reaches the app's content (the theme and the Dark mode row read it). */
    @Test
    fun theStoredDarkModeIsHandedToTheContent() {
        runBlocking { PreferenceRepository.updatePreference { it.copy(darkMode = DarkMode(2)) } }
        try {
            val activity = showApp(Intent(Intent.ACTION_MAIN))
            assertTrue(click(activity.window.decorView, "Settings"))
            awaitTrue(5000) { "Dark" in textsOf(activity) }
        } finally {
            runBlocking { PreferenceRepository.updatePreference { it.copy(darkMode = DarkMode(0)) } }
        }
    }
}
