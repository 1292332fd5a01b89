package app.clockwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.size

/**
 * The two halves [HandDrawLambda] kind 0 puts in a left/right box (declared nowhere, written from that caller). They take
 * nothing but their size, and nothing shows what they drew: each is an empty space of its size (a guess).
 */
object PageableCompanion {
    val firstContent: @Composable (DpSize) -> Unit = { size -> Spacer(GlanceModifier.size(size.width, size.height)) }

    val secondContent: @Composable (DpSize) -> Unit = { size -> Spacer(GlanceModifier.size(size.width, size.height)) }
}
