package app.renderer

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnLayout
import app.presets.BaseWidgetEditor
import app.widget.LocalWidgetId
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A frame for a widget preview: [draw] fills it with the widget's views (the frame and the app
 * widget id) whenever [content] changes; [enabled] lets the preview take touches.
 */
@Composable
fun WidgetRenderer(content: Any?, modifier: Modifier, enabled: Boolean, draw: (FrameLayout, Int) -> Unit) {
    val widgetId = LocalWidgetId.current
    AndroidView(
        factory = { FrameLayout(it) },
        modifier = modifier,
        update = { frame ->
            frame.isEnabled = enabled
            frame.tag = content
            draw(frame, widgetId)
        },
    )
}

/** The renderer's id: its config id, which the widget rows store as their renderer. */
val WidgetContentDefinition.rendererId: String get() = configId

/** Whether the editor offers its help hint for [data]: every kind does. */
fun WidgetContentDefinition.needsHelp(data: WidgetData): Boolean = true

/** The widget's width over its height, for its default data. */
fun WidgetContentDefinition.aspectRatio(unit: Unit): Number = labelProvider(defaultData)

/**
 * Draws [data] as the launcher shows it into [frame], at the frame's size (once laid out), off the
 * main thread; a later call's views win over an earlier one's.
 */
fun WidgetContentDefinition.render(
    frame: FrameLayout, widgetId: Int, data: WidgetData, seed: Int, widgetKey: String, editor: BaseWidgetEditor<*>,
) {
    val wanted = frame.tag
    val draw = {
        val density = frame.resources.displayMetrics.density
        val size = DpSize((frame.width / density).dp, (frame.height / density).dp)
        MainScope().launch {
            val views = withContext(Dispatchers.Default) { createRemoteViews(frame.context, data, size) }
            if (frame.tag === wanted) {
                frame.removeAllViews()
                frame.addView(views.apply(frame.context, frame))
            }
        }
    }
    if (frame.width > 0 && frame.height > 0) draw() else frame.doOnLayout { draw() }
}
