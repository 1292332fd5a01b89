package app.editor2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.IntProvider
import app.compose.content.PlayerEditorLambda
import app.compose2.ComposableLambdaHolder
import app.log.DebugLog
import app.media.widget.WidgetMedia
import app.permission.ModifierFactory
import app.presets.BaseWidgetEditor
import app.widget.WidgetEditorPage
import app.widget6.WidgetPreviewContent
import kotlinx.coroutines.delay

abstract class AudioPlayerEditor(widgetType: String, private val content2: @Composable (AudioPlayerEditor, Int) -> Unit) :
    BaseWidgetEditor(widgetType, IntProvider(23),
        IntProvider3) {


    /**
     * Starts as null, so drawContent first sees no media.
     */
    val stateSource =
        MutableLiveData<WidgetMedia?>(null)


    /**
     * Checks up to five times with four 300 ms waits between them, so there is no wait after the
     * last check. Returns true at the first granted check.
     */
    suspend fun waitForPermission(context: Context): Boolean {
        repeat(5) {
            if (ModifierFactory.isGranted(context)) return true
            if (it < 4) delay(300)
        }
        return false
    }

    @Composable
    public override fun drawContent() {
        // Observe the media state so the UI recomposes when it changes.
        val state = stateSource.observeAsState()

        // Android context for permission checks.
        val context = LocalContext.current

        val backgroundColor = getRenderer()

        // Permission status (checked up to 5 times, 300 ms apart)
        val hasPermission = remember { mutableStateOf(false) }

        // Stays 0 until something writes a new value, and is passed to content2.
        val check = remember { mutableIntStateOf(0) }

        val scope = rememberCoroutineScope()

        // A constant key runs this once per entry into composition, not on every recomposition.
        LaunchedEffect(true) {
            hasPermission.value = waitForPermission(context)
        }

        val alpha = LocalLifecycleOwner.current

        // Disposed and re-created whenever the lifecycle owner or the observed media value
        // changes.
        DisposableEffect(alpha, state.value, PlayerEditorLambda(state, alpha, scope, this, context, hasPermission, backgroundColor, check))

        // With permission granted, show the editor content.
        if ((hasPermission.value)) {

            DebugLog.d("change 1")

            // Reading check.intValue here makes content2 recompose when a new value is written.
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

    @Composable
    fun drawLayout(dataProvider: () -> Any?, size: () -> Any?, content: @Composable () -> Unit) {
        val scope = rememberCoroutineScope()
        val pageContent = ComposableLambdaHolder(scope, this, content, 15)
        WidgetEditorPage(this, dataProvider, size, pageContent)
    }
}
