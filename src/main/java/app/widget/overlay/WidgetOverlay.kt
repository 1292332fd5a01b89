package app.widget.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.color.ColorProviders
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.util.sizeModifier

/**
 * What a widget shows over its content, at [size]: its [title] at the bottom in the theme's colours
 * (nothing without one); [selected] marks the widget that an editor shows chosen.
 */
@Composable
fun WidgetOverlay(title: String?, size: DpSize, colors: ColorProviders, selected: Boolean) {
    if (title == null) return
    Box(modifier = sizeModifier(size).padding(8.dp), contentAlignment = Alignment.BottomCenter) {
        Text(title, style = TextStyle(color = if (selected) colors.primary else colors.onSurface))
    }
}
