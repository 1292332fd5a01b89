package app.ui.layout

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
 * A Glance box of [size] filled with [color]; [roundness] is the share of half the shorter side
 * its corners round by (1f: pill ends; a guess from the callers' 1f on bars).
 */
@Composable
fun ContentBox(
    size: DpSize,
    color: Color,
    roundness: Float,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    val radius = minOf(size.width, size.height) * (roundness / 2f)
    Box(
        GlanceModifier.size(size.width, size.height).background(color).cornerRadius(radius),
        contentAlignment = contentAlignment,
        content = content
    )
}
