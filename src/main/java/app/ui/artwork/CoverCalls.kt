package app.ui.artwork

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box

/**
 * Glance's Box by its compiled form (modifier, alignment, content, composer, changed, defaults), as CoverArtwork and
 * CalendarGridBoxes.Container (the month grid's box) call it: Kotlin cannot hand a composable its composer. A null alignment is Box's default (top start);
 * the content is a composable lambda of the composer, run inside the box.
 */
fun glanceBox(
    modifier: GlanceModifier,
    alignment: Alignment?,
    content: (Composer, Int) -> Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    @Suppress("UNCHECKED_CAST")
    (@Composable { Box(modifier, alignment ?: Alignment.TopStart) { content(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, 0)
}
