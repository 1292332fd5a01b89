package app.widget.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.size

/**
 * The coloured content that app/preview PreviewContentLambda provides LocalSize to (kinds 1 and 3, compact and wide);
 * declared nowhere: a box of LocalSize in [color] (a guess: the card's background).
 */
class ColorContentLambda(private val color: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            val size = LocalSize.current
            Box(GlanceModifier.size(size.width, size.height).background(Color(color))) {}
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
