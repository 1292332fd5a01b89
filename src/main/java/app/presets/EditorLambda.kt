/*
 * Renders a widget's editor screen. It ties an activity-scoped WidgetViewModel to the current
 * renderer. It then keeps a form value that starts as the provided LocalWidgetForm and is replaced
 * by the stored data of the widget whose appWidgetId the launching intent carries. That form
 * reaches the editor's renderEditor through LocalWidgetForm.
 */
package app.presets

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.navigation.FormRoute
import app.widget18.WidgetViewModel
import app.widget.attach
import app.widget.LocalWidgetForm
import app.widget.LocalWidgetIntent
import app.widget.LocalWidgetRenderer
import com.garrerex.db.WidgeetDB
import kotlinx.coroutines.flow.collectLatest

val previewContent: @Composable () -> Unit = {}

val dispatcherLambda: @Composable () -> Unit = {}

@Composable
fun renderEditorScreen(editor: BaseWidgetEditor<*>) {
    // The cast fails unless the context is a ComponentActivity, and scoping the view model to the
    // activity shares one instance across that activity's screens.
    val activity = LocalContext.current as ComponentActivity
    val vm = viewModel<WidgetViewModel>(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras
    )
    val renderer = LocalWidgetRenderer.current
    // The constant key attaches the renderer once when this enters composition, not on each
    // recomposition.
    DisposableEffect(true) {
        vm.attach(renderer)
        onDispose { }
    }
    val form = LocalWidgetForm.current
    val formBuilding = remember { mutableStateOf(form) }

    // 从 Intent 读取 appWidgetId；无效时不监听数据库
    runCatching {
        // If the intent or its extras are missing, this line throws. That throw is caught, as is
        // an id of 0, so no database observation starts.
        val appWidgetId = LocalWidgetIntent.current!!.extras!!.getInt("appWidgetId", 0)
        if (appWidgetId == 0) {
            throw IllegalArgumentException("appWidgetId is invalid")
        }
        appWidgetId
    }.onSuccess { appWidgetId ->
        LaunchedEffect(appWidgetId) {
            val dao = WidgeetDB.databaseLazy.value.launcherWidgetDao()
            // Each emitted list is checked, and the form keeps its previous value when no widget
            // matches the id.
            dao.observeAll().collectLatest { widgets ->
                widgets.firstOrNull { it.appWidgetId == appWidgetId }?.let {
                    formBuilding.value = it.data
                }
            }
        }
    }

    CompositionLocalProvider(LocalWidgetForm provides formBuilding.value) {
        editor.renderEditor()
    }
}

fun NavController.navigateToForm(form: String) {
    navigate(FormRoute(form))
}
