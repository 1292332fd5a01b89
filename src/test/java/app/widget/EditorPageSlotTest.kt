package app.widget

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.presets.ColorPreset
import app.widget12.PlacedWidgets
import app.widget18.WidgetViewModel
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

/** The editor page's slot (ContentSlotLambda mode 0) in a Scaffold draws the editor over the preview of the data its first action gives. */
@RunWith(AppTestRunner::class)
class EditorPageSlotTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun theSlotDrawsThePreviewOfTheEditedData() {
        widgets.place(AppWidget2x2::class.java, 1701, DpSize(110.dp, 110.dp))
        widgets.store(1701, "stored", DpSize(110.dp, 110.dp))
        val intent = Intent("widget.edit").putExtra("appWidgetId", 1701)
        val activity = showContent(intent) {
            CompositionLocalProvider(
                LocalWidgetRenderer provides PlacedWidgets.NAME_RENDERER,
                LocalWidgetData provides ConfigRendererObj("stored"),
                LocalWidgetIntent provides intent,
                LocalWidgetUid provides "key1701",
            ) {
                val owner = LocalContext.current as ComponentActivity
                val vm = viewModel<WidgetViewModel>(viewModelStoreOwner = owner, extras = owner.defaultViewModelCreationExtras)
                val slot = ContentSlotLambda(
                    ColorPreset.defaultPreset, { ConfigRendererObj("edited") }, {},
                    remember { mutableStateOf<Any?>(false) }, remember { SnackbarHostState() },
                    remember { mutableStateOf<Any?>(false) }, lazyOf(vm)
                )
                Scaffold { padding -> slot(padding, currentComposer, 0) }
            }
        }
        awaitTrue(idleMillis = 100) { "edited" in PlacedWidgets.texts(activity.window.decorView) }
    }
}
