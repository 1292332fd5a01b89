package app.widget.container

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
 * A card of [size] filled with [color], its corners rounded by [cornerRatio] of its shorter side,
 * holding [content] at [alignment].
 */
@Composable
fun WidgetBackground(
    size: DpSize,
    color: Color,
    cornerRatio: Float,
    modifier: GlanceModifier,
    alignment: Alignment,
    content: @Composable () -> Unit,
) {
    Box(
        modifier.size(size.width, size.height).background(color)
            .cornerRadius(minOf(size.width, size.height) * cornerRatio),
        contentAlignment = alignment,
    ) { content() }
}
