package widgetui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size

/**
 * A widget's tap target over its content: [size] (or the whole widget when [fill]) starting
 * [intent], on top of [modifier].
 */
@Composable
fun WidgetClickArea(modifier: GlanceModifier?, size: DpSize, intent: Intent, fill: Boolean) {
    val base = modifier ?: GlanceModifier
    Box(
        (if (fill) base.fillMaxSize() else base.size(size.width, size.height))
            .clickable(actionStartActivity(intent)),
    ) {}
}
