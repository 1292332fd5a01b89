package app.compose.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import app.compose.styles.CardStyles
import app.glance.minSide
import app.util.sizeModifier
import androidx.compose.ui.unit.DpSize

/**
 * The chart card DataChartView draws: a box of [size] filled with [color], its corners rounded by
 * [corner] of its shorter side, with [content] centred in it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChartCard(
    size: DpSize,
    color: Color,
    corner: Float,
    modifier: GlanceModifier?,
    style: CardStyles,
    content: (Composer, Int) -> Unit,
) {
    Box(
        (modifier ?: GlanceModifier).then(sizeModifier(size)).background(color).cornerRadius(minSide(size) * corner),
        contentAlignment = Alignment.Center,
    ) {
        content(currentComposer, 0)
    }
}
