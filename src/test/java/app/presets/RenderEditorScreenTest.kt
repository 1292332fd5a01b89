package app.presets

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget.LocalWidgetData
import app.widget.LocalWidgetIntent
import app.widget.LocalWidgetRenderer
import app.widget12.PlacedWidgets
import app.widget7.ConfigRendererObj
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import locals.LocalWidgetUid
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
        widgets.place(AppWidget2x2::class.java, 47, DpSize(110.dp, 110.dp))
        widgets.store(47, "stored", DpSize(110.dp, 110.dp))
        val intent = Intent("widget.edit").putExtra("appWidgetId", 47)
        val activity = showContent(intent) {
            CompositionLocalProvider(
                LocalWidgetRenderer provides PlacedWidgets.NAME_RENDERER,
                LocalWidgetData provides ConfigRendererObj("stored"),
                LocalWidgetIntent provides intent,
                LocalWidgetUid provides "key41",
            ) {
                renderEditorScreen(ColorPreset.defaultPreset)
            }
        }
        awaitTrue(idleMillis = 100) { PlacedWidgets.texts(activity.window.decorView) == listOf("stored") }
    }
}
