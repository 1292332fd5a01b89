/*
 * Base editor for an audio player widget that gates its content on a permission check. drawContent
 * observes stateSource, starts one permission poll through waitForPermission, and stores the
 * outcome in hasPermission. It also registers a disposable effect that hands the observed media,
 * lifecycle, coroutine scope, permission holder, widget and check counter to PlayerEditorLambda.
 * Once permission is granted, content2 is drawn with the editor and the counter; until then a
 * preview Scaffold is shown. Content routes to drawContent, and drawLayout wraps page content for
 * WidgetEditorPage.
 */
package app.editor2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import app.widget14.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.IntProvider
import app.compose.IntProvider3
import app.compose.content.PlayerEditorLambda
import app.compose2.ComposableLambdaHolder
import logging.LogConfig as DebugLog
import app.media.widget.WidgetMedia
import app.permission.ModifierFactory
import app.presets.BaseWidgetEditor
import app.widget.WidgetEditorPage
import app.widget6.WidgetPreviewContent
import app.widget.DetailHolder
import app.widget.base.BaseWidget
import app.widget7.WidgetData
import kotlinx.coroutines.delay

abstract class AudioPlayerEditor(widgetType: String, private val content2: @Composable (AudioPlayerEditor, Int) -> Unit) :
    BaseWidgetEditor<WidgetData>(widgetType, IntProvider(23),
        IntProvider3) {


    /**
     * Holds the currently selected media and starts as null; drawContent observes it, and the
     * effect below restarts whenever its value changes.
     */
    val stateSource =
        MutableLiveData<WidgetMedia?>(null)


    /**
     * Checks ModifierFactory.isGranted up to five times and waits 300 ms between attempts but not
     * after the last one, so a permission that stays denied returns false after about 1.2 s of
     * waiting.
     */
    suspend fun waitForPermission(context: Context): Boolean {
        repeat(5) {
            if (ModifierFactory.isGranted(context)) return true
            if (it < 4) delay(300)
        }
        return false
    }

    @Composable
    public open fun drawContent() {
        // Observe the media state so the UI recomposes when it changes.
        val state = stateSource.observeAsState()

        // Android context for permission checks.
        val context = LocalContext.current

        // The renderer, cast to BaseWidget, is passed into the effect below.
        val backgroundColor = renderer() as BaseWidget

        // Permission status (checked up to 5 times, 300 ms apart)
        val hasPermission = remember { mutableStateOf(false) }

        // Counter passed to content2; giving it a new value is what makes the content recompose.
        val check = remember { mutableIntStateOf(0) }

        val scope = rememberCoroutineScope()

        // Keyed on a constant, so the poll runs once each time this enters composition and not on
        // every recomposition.
        LaunchedEffect(true) {
            hasPermission.value = waitForPermission(context)
        }

        val alpha = LocalLifecycleOwner.current

        // Keyed on the lifecycle owner and the current media; when either changes, the previous
        // effect is disposed and a new one is built over the same remembered holders.
        DisposableEffect(alpha, state.value) { PlayerEditorLambda(state, alpha.lifecycle, scope, this@AudioPlayerEditor, context, hasPermission, backgroundColor, check).invoke(this) as DisposableEffectResult }

        // With permission granted, show the editor content.
        if ((hasPermission.value)) {

            DebugLog.d("change 1")

            content2(this, check.intValue)
        } else {
            // Otherwise, show the preview screen
            Scaffold(
                Modifier.fillMaxSize(),
                bottomBar = {
                    WidgetPreviewContent(context)
                },
                content = PreviewScaffoldContent)
        }
    }

    /** The player editor draws its own page (the editor route shows it as it is). */
    @Composable
    override fun Content() = drawContent()

    /**
     * Wraps content, the scope and this editor in a ComposableLambdaHolder for WidgetEditorPage,
     * and casts the dataProvider result to WidgetData.
     */
    @Composable
    fun drawLayout(dataProvider: () -> Any?, size: () -> Any?, content: @Composable DetailHolder.() -> Unit) {
        val scope = rememberCoroutineScope()
        val pageContent = ComposableLambdaHolder(scope, this, content, 15)
        WidgetEditorPage({ dataProvider() as WidgetData }, { size() }) { pageContent(this, currentComposer, 0) }
    }
}
