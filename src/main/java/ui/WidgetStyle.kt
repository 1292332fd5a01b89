package ui

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.padding

/**
 * The look of a widget's own panels: style 0 rounds the corners and pads the content.
 */
fun GlanceModifier.applyWidgetStyle(style: Int): GlanceModifier = when (style) {
    0 -> cornerRadius(12.dp).padding(8.dp)
    else -> this
}
