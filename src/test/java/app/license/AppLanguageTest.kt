package app.license

import android.app.LocaleManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.garrerex.host.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The language chosen in the settings becomes the app's own locale list. */
@RunWith(AppTestRunner::class)
class AppLanguageTest {

    @After
    fun reset() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun appliesTheChosenLanguage() {
        // AppCompat hands the list to the system through an active activity's delegate
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        ApplyLocaleCoroutine("fr-CA,de").run()
        assertEquals("fr-CA,de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("fr-CA,de", activity.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
    }
}
