/*
 * Shows 2x2 widget 1701 through PlacedWidgets.showEditor, builds a ContentSlotLambda inside that
 * composition with a WidgetViewModel taken from the hosting activity, and places the slot in a
 * Scaffold's content. The test passes only when the decor view's texts come to include "edited".
 * That name comes only from the lambda handed to the slot, since the locals and the stored row
 * both name "stored".
 */
package app.widget

import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.presets.ColorPreset
import app.widget12.PlacedWidgets
import app.widget18.WidgetViewModel
import app.widget7.ConfigRendererObj
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.closeContent
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** The editor page's slot (ContentSlotLambda mode 0) in a Scaffold draws the editor over the preview of the data its first action gives. */
@RunWith(AppTestRunner::class)
class EditorPageSlotTest {
    /**
     * Holds the ids placed here, so that finish can unbind them and delete their rows.
     */
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun theSlotDrawsThePreviewOfTheEditedData() {
        val activity = widgets.showEditor(1701, "key1701") {
            val owner = LocalContext.current as ComponentActivity
            // The view model is scoped to the hosting activity, so lazyOf gives the slot an
            // instance owned by the activity rather than by this composition.
            val vm = viewModel<WidgetViewModel>(viewModelStoreOwner = owner, extras = owner.defaultViewModelCreationExtras)
            val slot = ContentSlotLambda(
                ColorPreset.defaultPreset, { ConfigRendererObj("edited") }, {},
                remember { mutableStateOf<Any?>(false) }, remember { SnackbarHostState() },
                remember { mutableStateOf<Any?>(false) }, lazyOf(vm)
            )
            // The slot is called directly with the Scaffold's padding, the current composer and 0
            // as its last argument.
            Scaffold { padding -> slot(padding, currentComposer, 0) }
        }
        // Retries until some text view in the window shows the name that the slot's lambda
        // returns.
        awaitTrue(idleMillis = 100) { "edited" in PlacedWidgets.texts(activity.window.decorView) }
    }
}
