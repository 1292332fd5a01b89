package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import app.widget2.heightOf
import app.widget2.widthOf

/**
 * A coloured box of a given size holding a content (declared nowhere; written from its caller, app/ui/artwork
 * PaletteContent's second kind, which hands it the packed DpSize, the palette's background as a packed Color, 0.15f,
 * GlanceModifier, Alignment.CenterStart and PaletteBackground kind 0, in the compiled form: composer, changed flags,
 * defaults; app/compose HomeContentLambda's WidgetCards.Card and app/widget/ui ProgressIndicatorContent's r8.b_2.c, both
 * out, are called with the same arguments). The box is [size] big over [modifier], filled with [color], its content at
 * [alignment]. What 0.15f is, is a guess: here the corner radius as a share of the box's shorter side, as ui RoundedBox
 * reads its radius. The changed flags and defaults are not read (nothing is defaulted at its one call).
 */
object ArtworkBox {
    @JvmStatic
    fun draw(
        size: Long,
        color: Long,
        cornerShare: Float,
        modifier: GlanceModifier,
        alignment: Alignment,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        val width = widthOf(size)
        val height = heightOf(size)
        val boxModifier = modifier.size(width.dp, height.dp)
            .background(Color(color.toULong()))
            .cornerRadius((minOf(width, height) * cornerShare).dp)
        @Suppress("UNCHECKED_CAST")
        (@Composable { Box(boxModifier, alignment) { content(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)
    }
}
