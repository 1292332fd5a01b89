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
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size

/**
 * The widgets' card surface (app/clock/worldclock WorldClockCardContent) and framed box; declared nowhere, written
 * from their callers: its longs are the card's packed DpSize and Color (a guess from the card layout,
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

    /**
     * A box of [size] framed in [color] (app/ui/calendar CalendarDetailContent's preview when the
     * data has a border; declared nowhere, written from that caller): the card of [size] in the frame
     * colour, rounded at [cornerFraction] of its shorter side, holding [content] at [contentAlignment]
     * inset by a twentieth of that side (the inset is a guess).
     */
    @JvmStatic
    @Composable
    fun framedBox(
        size: Long,
        color: Long,
        cornerFraction: Float,
        modifier: GlanceModifier? = null,
        contentAlignment: Alignment,
        content: @Composable () -> Unit,
    ) {
        val side = minOf(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())).dp
        card(size, color, cornerFraction, modifier) {
            Box(GlanceModifier.fillMaxSize().padding(side / 20f), contentAlignment = contentAlignment) { content() }
        }
    }
}
