/*
 * Compose pieces for a pager whose pages mix photos and ad views. AdOrImage picks the renderer for
 * each page item: an Android View goes into AdViewContainer, and a SimplePhotoItem goes into
 * ZoomableImage, which loads the file through an injected Coil ImageLoader and allows pinch zoom.
 * PageIndicator and IndicatorLabel both read the caller's PagerState, so they follow whatever
 * pager drives it. IndicatorLabel expects its labels to be indexed the same way as the pages.
 */
package ads

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import java.io.File
import kotlin.math.abs
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import org.koin.java.KoinJavaComponent.getKoin
import org.koin.core.qualifier.named
import photo.model.SimplePhotoItem
import progress.items

@Composable
fun AdViewContainer(
    view: View,
    isListPage: Boolean,
    modifier: Modifier = Modifier,
) {
    // The card is centred in the available area, and its height follows the view's content up to
    // 600dp; the 16dp padding falls inside that cap.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier.wrapContentHeight().heightIn(max = 600.dp).padding(16.dp),
            shape = RoundedCornerShape(3.dp),
        ) {
            // The factory returns the caller's View itself, so that View must not already have
            // another parent. On list pages it is stretched to full width; otherwise it keeps its
            // own measured width.
            AndroidView(
                factory = {view},
                modifier = if (isListPage) Modifier.fillMaxWidth() else Modifier,
            )
        }
    }
}

/**
 * Material 3 dots indicator with different sizes for selected/unselected pages
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalFoundationApi::class)
@Composable
fun PageIndicator(
    pagerState: PagerState,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset { IntOffset(0, 0) }
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        ) {
            repeat(pagerState.pageCount) { index ->
                // Calculate animation fraction between pages for smoother transitions
                val currentPage = pagerState.currentPage
                val currentPageOffset = pagerState.currentPageOffsetFraction
                // Each dot's scale is 0.9 plus up to 0.5, split between the current page and the
                // neighbour the offset points toward. For example, page 2 at offset 0.3 gives dot
                // 2 a scale of 0.9 + 0.5 × 0.7 = 1.25, dot 3 a scale of 1.05 and every other dot
                // 0.9.
                val animationFraction = 0.9f + when {
                    index == currentPage -> 0.5f * (1f - abs(currentPageOffset))
                    index == currentPage + 1 && currentPageOffset > 0f -> 0.5f * abs(currentPageOffset)
                    index == currentPage - 1 && currentPageOffset < 0f -> 0.5f * abs(currentPageOffset)
                    else -> 0f
                }

                // Scaling in the graphics layer leaves the 8dp layout slot unchanged, so the row
                // never reflows; zIndex draws larger dots over smaller ones.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .size(8.dp)
                        .graphicsLayer {
                            scaleX = animationFraction
                            scaleY = animationFraction
                        }
                        .zIndex(animationFraction),
                ) {
                    Box(Modifier.fillMaxSize().clip(CircleShape).background(Color.White))
                }
            }
        }
    }
}

/**
 * Material 3 indicator text component that shows the current indicatorText
 */
@Composable
fun IndicatorLabel(
    pagerState: PagerState,
    indicatorText: List<String>,
    modifier: Modifier = Modifier,
) {
    val selectIndex = pagerState.currentPage
    // The label is remembered per page index and list. An index past the end of the list, such as
    // page 3 with three labels, shows an empty string instead of throwing.
    val indicatorText = remember(selectIndex, indicatorText) {
        if(indicatorText.size > selectIndex) indicatorText[selectIndex] else ""
    }
    // The Int overload of RoundedCornerShape takes percent, so 100 gives a pill shape.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(100),
    ) {
        Text(indicatorText)
    }
}

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    index: Int,
) {
    // The dark scheme applies only to this subtree, and the Box centres the number over the
    // spinner.
    MaterialTheme(colorScheme = darkColorScheme()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
            Text(text = index.toString())
        }
    }
}

/**
 * A zoomable image component
 */
@Composable
fun ZoomableImage(
    item: SimplePhotoItem,
    modifier: Modifier = Modifier
) {
    // The loader is looked up under the "common" qualifier on every composition, and Koin throws
    // if no such definition exists.
    val imageLoader = getKoin().get<ImageLoader>(named("common"))
    // A missing origin or file path falls back to File(""). The zoom state is sized from the
    // painter's intrinsic size.
    val painter = rememberAsyncImagePainter(File(item.origin?.file ?: ""), imageLoader)
    val offsetAnimator = rememberZoomState(contentSize = painter.intrinsicSize)
    Image(
        painter = painter,
        contentDescription = "Zoomable image",
        modifier = modifier
            .fillMaxSize()
            .zoomable(offsetAnimator),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun AdOrImage(src: Any, isListPage: Boolean, modifier: Modifier = Modifier) {
    // Items of any other type render nothing.
    when (src) {
        is View -> AdViewContainer(view = src, isListPage, modifier)
        is SimplePhotoItem -> ZoomableImage(src, modifier)
        else -> {}
    }
}

@Composable
fun ProgressSpinner() {
    items(
        count = 6,
        layout = 2
    )
}
