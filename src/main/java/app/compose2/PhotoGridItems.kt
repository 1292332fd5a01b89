package app.compose2

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.animation.PhotoAction
import app.core3.EditorRoot
import app.playback.embeddedViewItem
import app.thumbnail.PhotoFrame
import app.widget.photo.PhotoWidgetDefinition
import app.widget4.Tab
import app.widget7.WidgetContentDefinition
import app.widget7.selectPreview
import com.garrerex.R
import De.ClockItems
import De.HomeGridConfig
import ads2.PairKey
import frame.api.FrameItem
import photo.model.PhotoShape
import photo.model.SimplePhotoList

/**
 * The photo tab's grid (written from PhotoScreen's call): the Simple Photo widget in each of its
 * shapes, two to a row (ComposeContentLambda's PhotoDetail pairs), the tab's ad, then the
 * photo-frame widget in each frame of [frames], two to a row (PanelLambda's PhotoBackground pairs).
 */
@Suppress("UNUSED_PARAMETER")
fun LazyStaggeredGridScope.photoGridItems(
    navController: NavController?,
    gridState: LazyStaggeredGridState,
    gridConfig: HomeGridConfig,
    frames: List<FrameItem>,
    ad: State<View?>,
) {
    val span = StaggeredGridItemSpan.FullLine
    val action = PhotoAction()
    PhotoShape.all().chunked(2).forEach { pair ->
        val key = PairKey(pair[0], pair.getOrNull(1))
        item(span = span) {
            PairRow(gridConfig, ComposeContentLambda(navController, action, key, 0), if (key.second != null) ComposeContentLambda(navController, action, key, 1) else null)
        }
    }
    embeddedViewItem(Tab.Photo, ad.value, span)
    frames.chunked(2).forEach { pair ->
        val key = PairKey(pair[0], pair.getOrNull(1))
        item(span = span) {
            PairRow(gridConfig, PanelLambda(key, 0), if (key.second != null) PanelLambda(key, 1) else null)
        }
    }
}

/** One grid row of two halves, the grid's spacing apart (an odd last row leaves its right half empty). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun PairRow(gridConfig: HomeGridConfig, first: Function2<*, *, *>, second: Function2<*, *, *>?) {
    ClockItems.WidgetDataItem(
        null,
        gridConfig.spacing.value,
        first as (Composer, Int) -> Unit,
        (second ?: { _: Composer, _: Int -> }) as (Composer, Int) -> Unit,
        currentComposer,
        0,
    )
}

/** A photo tab card's click: the editor opens, as the home's other cards open it. */
@Suppress("UNUSED_PARAMETER")
fun WidgetContentDefinition.select(navController: NavController?, data: SimplePhotoList) {
    navController?.navigate(EditorRoot.INSTANCE)
}

/** A photo kind drawn at [data] as a launcher shows it, square, filling its card. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun WidgetContentDefinition.Content(data: SimplePhotoList, action: PhotoAction) {
    BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(1f)) {
        val size = DpSize(maxWidth, maxHeight)
        AndroidView({ context -> selectPreview(context, data, size) }, Modifier.fillMaxSize())
    }
}

/** The photo placeholder (lambdaCache): what a photo card shows while it has no photo. */
@Composable
fun PhotoPlaceholder() {
    Image(painterResource(R.drawable.ic_photo_placeholder), contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
}

/** The photo-frame widget drawn in [frame], at the frame's ratio. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FramePreview(context: Context, frame: FrameItem) {
    val data = SimplePhotoList(ratioX = 1.0f, frame = PhotoFrame(frame.id, frame.url, frame.isPremium))
    BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(if (frame.height > 0) frame.width.toFloat() / frame.height else 1f)) {
        val size = DpSize(maxWidth, maxHeight)
        AndroidView({ PhotoWidgetDefinition.defaultDefinition.selectPreview(context, data, size) }, Modifier.fillMaxSize())
    }
}
