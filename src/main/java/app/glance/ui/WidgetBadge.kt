package app.glance.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size

/** The corner badge of a widget drawn by a renderer of its own (PayWidgetContent): a small dot at the top end. */
@Composable
fun WidgetBadge() {
    Box(modifier = GlanceModifier.fillMaxSize().padding(6.dp), contentAlignment = Alignment.TopEnd) {
        Box(modifier = GlanceModifier.size(8.dp).cornerRadius(4.dp).background(Color(0xFF6CD7FB))) {}
    }
}

/** The background under a placed widget's content: rounded, transparent (the content draws its own). */
fun GlanceModifier.widgetBackground(): GlanceModifier = cornerRadius(16.dp).background(Color.Transparent)
