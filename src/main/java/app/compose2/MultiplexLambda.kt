package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.calendar.detail.PaletteSwatches
import calendar.palette.CalendarPalette
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import app.ui.artwork.Palette

/**
 * A merged composable lambda (declared nowhere; written from its callers). Kind 21 is
 * app/calendar/detail ContentSlot's second slot: [value]'s palette colours side by side, in the
 * size its caller provides (a guess: what that slot of the calendar detail shows is not known).
 * Kind 12 is app/ui/artwork PaletteBackground's second kind, the same for an app/ui/artwork
 * Palette (background, content and description colours), in the size it provides (the same guess).
 */
class MultiplexLambda(val value: Any?, val kind: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        if (kind == 12) CoverSwatches(value as Palette) else PaletteSwatches(value as CalendarPalette)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/** [palette]'s three colours side by side, filling the space. */
@Composable
private fun CoverSwatches(palette: Palette) {
    Row(GlanceModifier.fillMaxSize()) {
        listOf(palette.background, palette.contentColor, palette.description).forEach {
            Box(GlanceModifier.defaultWeight().fillMaxSize().background(Color(it))) {}
        }
    }
}
