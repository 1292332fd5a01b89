package app.widget.theme

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import androidx.glance.color.ColorProviders

/** The colours of the widget's Glance theme. */
@Composable
fun currentWidgetColors(): ColorProviders = GlanceTheme.colors
