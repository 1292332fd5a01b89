package app.widget

import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.viewinterop.AndroidView
import app.launcher.LauncherRendererAndData
import app.presets.ColorPreset
import app.ui.LocalNavController
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locals.LocalWidgetUid

/**
 * The main screen's "widget.edit" route (the widget's edit action): the editor of the placed
 * widget that the intent names (its data's host), over a preview of it. The editor that its
 * renderer registered draws its options, which change the working copy of the data and so the
 * preview at once; the bar below applies them to the placed widget, or leaves without saving.
 */
@Composable
fun WidgetEditRoute(intent: Intent) {
    val appWidgetId = remember(intent) { WidgetManager.getAppWidgetId(intent) }
    val placed by produceState<LauncherRendererAndData?>(null, appWidgetId) {
        value = WidgetManager.getWidgetInfo(appWidgetId) as LauncherRendererAndData?
    }
    val widget = placed ?: return
    val editor = RendererRegistry.specsByRendererClass[widget.renderer::class.java] ?: ColorPreset.defaultPreset
    val dataState = remember(widget) { mutableStateOf(widget.data) }
    val activity = LocalActivity.current
    val context = LocalContext.current
    CompositionLocalProvider(
        LocalWidgetIntent provides intent,
        LocalWidgetId provides appWidgetId,
        LocalWidgetRenderer provides widget.renderer,
        LocalWidgetData provides dataState.value,
        LocalWidgetDataState provides dataState,
        LocalWidgetUid provides widget.uid,
    ) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
            val insets = WindowInsets.systemBars.asPaddingValues()
            Column(Modifier.fillMaxSize().padding(top = insets.calculateTopPadding())) {
                WidgetEditPreview(widget.renderer, dataState.value, Modifier.weight(1f).fillMaxWidth().padding(16.dp))
                editor.render()
                WidgetConfigContent(
                    insets, LocalLayoutDirection.current, { activity?.finish() }, editor, false, { dataState.value },
                    context, widget.uid, LocalNavController.current, false, null, null, null, {},
                )
            }
        }
    }
}

/** [renderer] drawing [data] as the launcher shows it, as large as [modifier] allows at the renderer's ratio. */
@Composable
fun WidgetEditPreview(renderer: WidgetContentDefinition, data: WidgetData, modifier: Modifier) {
    BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
        val ratio = renderer.labelProvider(data).toFloat()
        val width = min(maxWidth, maxHeight * ratio)
        val size = DpSize(width, width / ratio)
        val context = LocalContext.current
        val views by produceState<RemoteViews?>(null, renderer, data, size) {
            value = withContext(Dispatchers.Default) { renderer.createRemoteViews(context, data, size) }
        }
        val shown = views ?: return@BoxWithConstraints
        AndroidView(
            factory = { FrameLayout(it) },
            modifier = Modifier.size(size),
            update = { frame ->
                frame.removeAllViews()
                frame.addView(shown.apply(frame.context, frame))
            },
        )
    }
}
