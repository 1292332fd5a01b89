package app.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.size

/** The size of the widget being drawn (app/widget/rate WidgetBackground; declared nowhere): Glance's LocalSize. */
val LocalWidgetSize: CompositionLocal<DpSize> get() = LocalSize

/** A box of [size] filled with [color], holding [content] (app/widget/rate WidgetBackground; declared nowhere). */
@Composable
fun WidgetContainer(size: DpSize, color: Color, content: @Composable () -> Unit) {
    Box(GlanceModifier.size(size.width, size.height).background(color)) { content() }
}
