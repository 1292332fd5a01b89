package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.size

/**
 * The widgets' card surface (app/clock/worldclock WorldClockCardContent); declared nowhere, written
 * from that caller: its longs are the card's packed DpSize and Color (a guess from the card layout,
 * which reads the first as its size), and the fraction the corner radius of its shorter side.
 */
object Surface {
    /** A card of [size] filled with [color], rounded at [cornerFraction] of its shorter side, holding [content]; [onClick] when given. */
    @JvmStatic
    @Composable
    fun card(
        size: Long,
        color: Long,
        cornerFraction: Float,
        modifier: GlanceModifier? = null,
        onClick: Action? = null,
        content: @Composable () -> Unit,
    ) {
        // DpSize packs its width in the high 32 bits and its height in the low ones
        val dp = DpSize(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp)
        var card = (modifier ?: GlanceModifier).size(dp.width, dp.height)
            .background(Color(color.toULong()))
            .cornerRadius(minOf(dp.width, dp.height) * cornerFraction)
        if (onClick != null) card = card.clickable(onClick)
        Box(card) { content() }
    }
}
