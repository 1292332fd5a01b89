package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import app.util.DpSize

/** A rounded swatch of a colour at a packed DpSize, its content placed inside (the avatar previews). */
object ColorSwatches {
    /** A box of [size] filled with [color], its corners rounded by [cornerRatio] of the shorter side. */
    @Composable
    fun render(
        size: Long,
        color: Color,
        cornerRatio: Float,
        modifier: GlanceModifier,
        alignment: Alignment,
        content: @Composable () -> Unit,
    ) {
        val width = DpSize.width(size)
        val height = DpSize.height(size)
        Box(
            modifier.size(width, height).background(color).cornerRadius(minOf(width, height) * cornerRatio),
            alignment,
        ) { content() }
    }
}
