package app.frame

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size

/**
 * A widget's frame: [size], filled with [color], its corners rounded by [radiusFraction] of the
 * shorter side, holding [content] at [alignment].
 */
@Composable
fun WidgetFrame(
    size: DpSize,
    color: Color,
    radiusFraction: Float,
    modifier: GlanceModifier = GlanceModifier,
    alignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.size(size.width, size.height).background(color)
            .cornerRadius(minOf(size.width, size.height) * radiusFraction),
        contentAlignment = alignment,
    ) {
        content()
    }
}
