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
import androidx.compose.runtime.LaunchedEffect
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
import app.calendar.detail.DetailTemplate
import app.launcher.LauncherRendererAndData
import app.presets.ColorPreset
import app.ui.LocalNavController
import app.widget12.RendererRegistry
import app.widget17.WidgetConfigLoader
import app.widget17.WidgetUpdateCoroutine
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.presets.BaseWidgetEditor
import app.editor2.AudioPlayerEditor
import app.widget12.GlanceWidgetReceiver
import app.widget12.WidgetKind
import app.widget12.WidgetSize
import app.widget18.WidgetViewModel
import app.widget7.ConfigWidgetDefinition
import com.garrerex.R
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locals.LocalWidgetUid

/**
 * The main screen's "widget.edit" route (the widget's edit action): the editor page
 * (EditorScreenKt's WidgetEditorPage) of the placed widget that the intent names (its data's
 * host), over a preview of it, with its help button and dialog. The editor that its renderer
 * registered draws its options in the page's trailing slot, which change the working copy of the
 * data and so the preview at once; the bar under them applies them to the placed widget, or
 * leaves without saving.
 */
@Composable
fun WidgetEditRoute(intent: Intent) {
    val activity = LocalActivity.current
    val context = LocalContext.current
    // the main screen's config coroutines: the intent's widget id (none finishes the screen), then
    // its stored renderer and data (none finishes it too)
    val widgetIdState = remember { mutableStateOf(0) }
    val placedState = remember { mutableStateOf<LauncherRendererAndData?>(null) }
    LaunchedEffect(intent) { WidgetUpdateCoroutine(context, intent, widgetIdState).invokeSuspend() }
    LaunchedEffect(widgetIdState.value) {
        if (widgetIdState.value > 0) WidgetConfigLoader(widgetIdState.value, placedState, context).invokeSuspend()
    }
    val appWidgetId = widgetIdState.value
    val widget = placedState.value ?: return
    WidgetEditorLocals(intent, widget.renderer, widget.data, appWidgetId, widget.uid) { editor, dataState ->
        // a detail editor and a player editor draw their own page (its preview, options and done button)
        if (editor is DetailTemplate || editor is AudioPlayerEditor) editor.Content() else editor.WidgetEditorPage({ dataState.value }, {}) {
            setTrailingSlot {
                Column(Modifier.fillMaxWidth()) {
                    editor.render()
                    Box(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                        WidgetConfigContent(
                            PaddingValues(0.dp), LocalLayoutDirection.current, { activity?.finish() }, editor, false, { dataState.value },
                            context, widget.uid, LocalNavController.current, false, null, null, null, {},
                        )
                    }
                }
            }
        }
    }
}

/**
 * The home's "New widget" destination (EditorRoot): the editor of a new config widget, the widget
 * that asks to be configured once placed (a guess: the route names no kind), over its preview;
 * the bar below asks the launcher to pin it with the data as edited, and the close button leaves.
 */
@Composable
fun WidgetCreateRoute() {
    val renderer = ConfigWidgetDefinition.defaultInstance
    val widgetKey = rememberSaveable { UUID.randomUUID().toString() }
    val navController = LocalNavController.current
    val context = LocalContext.current
    val viewModel = viewModel<WidgetViewModel>()
    val pinRequested = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    Box(Modifier.fillMaxSize()) {
        WidgetEditorBody(null, stringResource(R.string.route_editor), renderer, renderer.defaultData, 0, widgetKey) { editor, dataState, insets ->
            WidgetConfigContent(
                insets, LocalLayoutDirection.current, { navController?.popBackStack() }, editor, false, { dataState.value },
                context, widgetKey, navController, false, viewModel, pinRequested, snackbarHostState,
                { WidgetKind(receiverOf(renderer.sizeMode)) },
            )
        }
        // the launcher cannot pin, or placed nothing: the widget is added from its widget list
        if (pinRequested.value) Text(stringResource(R.string.widget_pin_by_hand), Modifier.align(Alignment.Center).padding(24.dp))
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

/** The app's receiver of [size] (columns times ten plus rows: 42 is AppWidget4x2). */
@Suppress("UNCHECKED_CAST")
fun receiverOf(size: WidgetSize): Class<out GlanceWidgetReceiver> =
    Class.forName("com.garrerex.appwidget.AppWidget${size.value / 10}x${size.value % 10}") as Class<out GlanceWidgetReceiver>

/**
 * The editor that [renderer] registered, under [title] if given, over a preview of its widget: the
 * working copy of the data starts at [initialData], the editor's options write it, the preview
 * follows, and [bar] (the apply bar) reads it.
 */
@Composable
fun WidgetEditorBody(
    intent: Intent?,
    title: String?,
    renderer: WidgetContentDefinition,
    initialData: WidgetData,
    appWidgetId: Int,
    widgetKey: String,
    bar: @Composable (BaseWidgetEditor<*>, MutableState<WidgetData>, PaddingValues) -> Unit,
) {
    WidgetEditorLocals(intent, renderer, initialData, appWidgetId, widgetKey) { editor, dataState ->
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
            val insets = WindowInsets.systemBars.asPaddingValues()
            Column(Modifier.fillMaxSize().padding(top = insets.calculateTopPadding())) {
                if (title != null) Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
                // a kind's own editor page draws its preview itself (RendererPreview), over the space left
                if (editor is ColorPreset) WidgetEditPreview(renderer, dataState.value, Modifier.weight(1f).fillMaxWidth().padding(16.dp))
                Box(if (editor is ColorPreset) Modifier else Modifier.weight(1f)) { editor.Content() }
                // the bar fills what it is given: its own height
                Box(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) { bar(editor, dataState, insets) }
            }
        }
    }
}

/**
 * The editor's locals for [renderer]'s widget [widgetKey] (app widget [appWidgetId], opened by
 * [intent]): the editor that the renderer registered and the working copy of the data, which
 * starts at [initialData], handed to [content].
 */
@Composable
fun WidgetEditorLocals(
    intent: Intent?,
    renderer: WidgetContentDefinition,
    initialData: WidgetData,
    appWidgetId: Int,
    widgetKey: String,
    content: @Composable (BaseWidgetEditor<*>, MutableState<WidgetData>) -> Unit,
) {
    val editor = RendererRegistry.specsByRendererClass[renderer::class.java] ?: ColorPreset.defaultPreset
    val dataState = remember(renderer, initialData) { mutableStateOf(initialData) }
    CompositionLocalProvider(
        LocalWidgetIntent provides intent,
        LocalWidgetId provides appWidgetId,
        LocalWidgetRenderer provides renderer,
        LocalWidgetData provides dataState.value,
        LocalWidgetDataState provides dataState,
        LocalWidgetUid provides widgetKey,
    ) {
        content(editor, dataState)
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
