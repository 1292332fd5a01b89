package settings

import android.content.Intent
import androidx.compose.runtime.currentComposer
import app.main.ComposeContentLambda
import app.main.StateViewModel
import com.garrerex.host.AppTestRunner
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The home's Settings action opens the settings rows, and the App info row opens the app's diagnostics. */
@RunWith(AppTestRunner::class)
class SettingsPageTest {

    @After
    fun close() = closeContent()

    @Test
    fun theAppInfoRowOpensTheDiagnostics() {
        val stateViewModel = StateViewModel()
        stateViewModel.stateFlow.value = Intent(Intent.ACTION_MAIN)
        val content = ComposeContentLambda(lazyOf(stateViewModel), 1)
        val activity = showContent(Intent(Intent.ACTION_MAIN)) { content(currentComposer, 0) }
        assertTrue(click(activity.window.decorView, "Settings"))
        val rows = textsOf(activity)
        assertTrue(rows.toString(), rows.containsAll(listOf("Dark mode", "Follow system", "Language", "Licences", "App info")))
        assertTrue(click(activity.window.decorView, "App info"))
        val info = textsOf(activity)
        assertTrue(info.toString(), listOf("install time = ", "install days = ", "target version = ", "version name = ").all { row -> info.any { it.startsWith(row) } })
    }
}
