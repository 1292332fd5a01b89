package app.widget.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.size

/** What a widget preview's frame holds (declared nowhere; its callers name only Default, nothing). */
enum class WidgetPreviewContent { Default }

/**
 * The frame laid over a calendar widget's content (declared nowhere; written from WidgetViewsLambda's
 * and PaletteLambda's calls): a box of the widget's [size], holding nothing for [content] Default, so
 * the content under it shows; [modifier] null is none. [selected] is false at every call.
 */
@Composable
fun WidgetPreviewFrame(modifier: GlanceModifier?, size: DpSize, content: WidgetPreviewContent, selected: Boolean) {
    Box((modifier ?: GlanceModifier).size(size.width, size.height)) {}
}
