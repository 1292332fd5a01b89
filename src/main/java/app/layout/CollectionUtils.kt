package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The colour picker's rounded surface, which app/picker SurfaceContent restarts (written from that caller). */
object CollectionUtils {
    /** A box of [width] x [height], its corners rounded by [radius], holding [content]. */
    @Composable
    fun Surface(modifier: Modifier, width: Dp, height: Dp, radius: Dp, content: @Composable () -> Unit) {
        Box(modifier.size(width, height).clip(RoundedCornerShape(radius))) { content() }
    }

    /** SurfaceContent's call in the compiled form: the Dps as floats, the content a (Composer, Int) function. */
    @JvmStatic
    fun surface(modifier: Modifier, width: Float, height: Float, radius: Float, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        (@Composable { Surface(modifier, width.dp, height.dp, radius.dp) { content(currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, changed)
}
