/*
 * Draws one widget as a clickable card in a lazy staggered grid. addRendererItem wraps RenderItem
 * in a grid item with the given span, and RenderItem asks the renderer for the card's aspect
 * ratio, its click action and, by default, whether it is highlighted. RenderItem reads its scroll
 * state from rendererLocalA, so a caller higher in the tree must provide it first; PlayerPage does
 * this with its grid state.
 */
package app.playback

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.LocalNavController
import app.widget.base.BaseWidget
import app.widget7.WidgetData

/**
 * The highlighted default is computed from the data passed in: a labelProvider result of 0 leaves
 * the card unselected, and any other value, such as 3, selects it.
 */
@Composable
fun RenderItem(
    renderer: BaseWidget,
    data: WidgetData = renderer.defaultData,
    itemEnabled: Boolean,
    highlighted: Boolean = renderer.labelProvider(data).toInt() != 0,
) {
    val navController = LocalNavController.current
    val scrollState = rendererLocalA.current!!
    rendererLocalB.current

    // The cast throws unless sizeMapper returns a Float; a ratio of 2f on a card 300dp wide gives
    // a card 150dp tall.
    Card(
        modifier    = Modifier.fillMaxWidth().aspectRatio(renderer.sizeMapper(data) as Float),
        shape       = RoundedCornerShape(15),
        border      = BorderStroke(0.5.dp, Color(0x1C7D7D7D)),
    ) {
        HomeListItemCard(
            containerColor = Color(0xFFCACACA),
            aspectRatio    = renderer.sizeMapper(data) as Float,
            selected       = highlighted,
            onClick        = { renderer.onClick(navController, data) },
        ) {
            if (itemEnabled) {
                Image(
                    painter            = painterResource(2131235175),
                    contentDescription = null,
                    modifier           = Modifier.fillMaxSize(),
                    contentScale       = ContentScale.FillBounds,
                )
            }
            // Enabled items shrink their content to 90%, which leaves a margin where the stretched
            // background image stays visible; disabled content keeps its full size and has no
            // image.
            val scale = if (itemEnabled) 0.9f else 1.0f
            Box(Modifier.scale(scale)) {
                ContentBox(renderer, data, scrollState)
            }
        }
    }
}
val rendererLocalA = staticCompositionLocalOf<ScrollableState?> { null }
fun LazyStaggeredGridScope.addRendererItem(
    renderer: BaseWidget,
    data: WidgetData = renderer.defaultData,
    enabled: Boolean = false,
    span: StaggeredGridItemSpan,
    highlighted: Boolean = renderer.labelProvider(data).toInt() != 0,
) {
    item(span = span) { RenderItem(renderer, data, enabled, highlighted) }
}
val rendererLocalB = staticCompositionLocalOf { 0 }
