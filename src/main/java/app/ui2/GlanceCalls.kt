package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale

/**
 * Glance's Image and Column, and rememberComposableLambda, in the compiled calling form that
 * ProgressIconContent uses (explicit Composer, changed flags and a default mask; alignments and
 * content scale as their Int values), which the Compose plugin refuses to call from Kotlin.
 */

/** Image; [defaults] bits 2-4 leave the modifier, content scale and colour filter at Image's defaults. */
fun compiledImage(
    provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier?, contentScale: Int,
    colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) = (@Composable {
    Image(
        provider,
        contentDescription,
        if (defaults and 4 != 0 || modifier == null) GlanceModifier else modifier,
        if (defaults and 8 != 0) ContentScale.Fit else when (contentScale) {
            0 -> ContentScale.Crop
            2 -> ContentScale.FillBounds
            else -> ContentScale.Fit
        },
        if (defaults and 16 != 0) null else colorFilter,
    )
} as (Composer, Int) -> Unit)(composer, changed)

/** Column; alignments 0, 1, 2 are top/start, centre, bottom/end; [content] gets the column's scope. */
fun compiledColumn(
    modifier: GlanceModifier, verticalAlignment: Int, horizontalAlignment: Int, content: ComposableLambda,
    composer: Composer, changed: Int, defaults: Int,
) = (@Composable {
    Column(
        modifier,
        when (verticalAlignment) {
            1 -> Alignment.CenterVertically
            2 -> Alignment.Bottom
            else -> Alignment.Top
        },
        when (horizontalAlignment) {
            1 -> Alignment.CenterHorizontally
            2 -> Alignment.End
            else -> Alignment.Start
        },
    ) {
        content.invoke(this, currentComposer, 0)
    }
} as (Composer, Int) -> Unit)(composer, changed)

/** rememberComposableLambda with the composer last, as the compiled call passes it: composableLambda's lambda. */
fun compiledLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, tracked, block)
