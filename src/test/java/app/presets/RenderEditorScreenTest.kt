package app.presets

import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.closeContent
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** The scaffolded editor screen (renderEditorScreen) of a placed widget shows its preview with the widget's data. */
@RunWith(AppTestRunner::class)
class RenderEditorScreenTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun theEditorScreenShowsThePreviewOfTheWidgetsData() {
        val activity = widgets.showEditor(47, "key41") { renderEditorScreen(ColorPreset.defaultPreset) }
        awaitTrue(idleMillis = 100) { PlacedWidgets.texts(activity.window.decorView) == listOf("stored") }
    }
}
