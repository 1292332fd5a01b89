package settings

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home's Settings action opens the settings rows: Rate us opens the store page, Share the app sends its store link, App info opens the app's diagnostics, Licences lists the libraries; dark mode and the language switch from their rows. */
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
        // Rate us opens the app's store page
        assertTrue(click(activity.window.decorView, "Rate us"))
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("details?id=" + activity.packageName))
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

    @Test
    fun theLicencesRowListsTheLibraries() {
        val activity = showApp(Intent(Intent.ACTION_MAIN))
        assertTrue(click(activity.window.decorView, "Settings"))
        assertTrue(click(activity.window.decorView, "Licences"))
        awaitTrue(5000) { textsOf(activity).containsAll(listOf("accompanist-permissions", "0.37.3 · Apache License 2.0")) }
    }

    /** Dark mode and the language switched through their rows' dialogs are stored and applied. */
    @Test
    fun theDarkModeAndLanguageRowsSwitchThem() {
        // the app's MainActivity is an AppCompatActivity, whose delegate AppCompat hands the language through
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup()
        try {
            val activity = showApp(Intent(Intent.ACTION_MAIN))
            assertTrue(click(activity.window.decorView, "Settings"))
            assertTrue(click(activity.window.decorView, "Dark mode"))
            assertTrue(click(ShadowDialog.getLatestDialog().window!!.decorView, "Dark"))
            awaitTrue(5000) { runBlocking { PreferenceRepository.getDataStore().data.first().darkMode.value } == 2 && "Dark" in textsOf(activity) }
            assertTrue(click(activity.window.decorView, "Language"))
            assertTrue(click(ShadowDialog.getLatestDialog().window!!.decorView, "français"))
            assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        } finally {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
            runBlocking { PreferenceRepository.updatePreference { it.copy(darkMode = DarkMode(0)) } }
            host.pause().stop().destroy()
        }
    }
}
