package app.playback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.core3.EditorRoot
import app.widget.base.BaseWidget
import app.widget12.RendererRegistry
import app.widget12.WidgetSize
import app.widget4.Tab
import app.widget7.WidgetData
import De.ClockItems
import De.HomeGridConfig
import Dc.ClockPageEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import metadata.MetadataHook
import settings.enabledFlow
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.seconds

// The Player page's parts that PlayerPage and ItemCard call and no file declares, written from their calls.

/**
 * The Player page's state, kept for the activity (its coroutines name it AppContextHolder): the
 * grid's place, the selected item, the page's embedded view (its ad slot, in [state]) and the
 * page's hook on the followed sessions.
 */
class AppUsageViewModel : ViewModel() {
    var gridState: LazyStaggeredGridState? = null
    val selectedIndex = mutableIntStateOf(0)
    @JvmField
    val state: MutableState<View?> = mutableStateOf(null)
    val embeddedView: State<View?> get() = state
    val appListener = MetadataHook(0)
}

/**
 * StartupCoroutine's job: unless everything is unlocked, the page's ad view, as the home list's ad
 * loader gives it within 10 s (a guess), goes into the view model's state; with no loader, none.
 */
class PremiumStatusLoader(
    private val viewModel: AppUsageViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabledFlow.value) return
        val loader = ClockPageEffects.adLoader ?: return
        viewModel.state.value = ClockPageEffects.fetchWithTimeout(10.seconds, context, loader)
    }
}

/** The page header's content; no provider in this build, so none. */
val LocalHeaderConfig = staticCompositionLocalOf<(@Composable () -> Unit)?> { null }

/** Whether the page shows its header; hidden unless provided. */
val LocalHeaderVisible = staticCompositionLocalOf { false }

/** When the page's embedded view was last asked to reset (0: never); PlaybackResetCoroutine clears it then. */
val resetTimestampFlow = MutableStateFlow(0L)

/** Each of the Player page's items takes the grid's whole width. */
fun HomeGridConfig.span(): StaggeredGridItemSpan = StaggeredGridItemSpan.FullLine

/** The page's header as its first item, while it is [visible] and has content. */
fun LazyStaggeredGridScope.headerItem(visible: Boolean, config: (@Composable () -> Unit)?, span: StaggeredGridItemSpan) {
    if (visible && config != null) item(span = span) { config() }
}

/** Two items side by side in one grid item, [spacing] apart (the Clock page's row of two). */
@Suppress("UNCHECKED_CAST")
fun LazyStaggeredGridScope.pairedItems(span: StaggeredGridItemSpan, spacing: Dp, first: Any, second: Any) {
    item(span = span) {
        ClockItems.WidgetDataItem(null, spacing.value, first as (Composer, Int) -> Unit, second as (Composer, Int) -> Unit, currentComposer, 0)
    }
}

/** The page's embedded view (its ad) as an item, when there is one. */
@Suppress("UNUSED_PARAMETER")
fun LazyStaggeredGridScope.embeddedViewItem(page: Tab, view: View?, span: StaggeredGridItemSpan) {
    if (view != null) {
        item(span = span) { AndroidView({ (view.parent as? ViewGroup)?.removeView(view); view }, Modifier.fillMaxWidth()) }
    }
}

/**
 * The page's sections (kinds 10 to 15, drawn in pairs): each the Player page's card of one
 * registered 2x2 player kind, in the order of their ids (a guess: the pairs are half-width items);
 * nothing where there are fewer kinds.
 */
class SectionLambda(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val kinds = RendererRegistry.renderersByIdx.values
            .filter { it is BaseWidget && it.sizeMode == WidgetSize.S2x2 }
            .sortedBy { it.configId }
        val renderer = kinds.getOrNull(kind - 10) as BaseWidget? ?: return
        (@Composable { RenderItem(renderer, itemEnabled = true) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A Player page card's frame: [containerColor] at [aspectRatio], outlined when [selected]; a click calls [onClick]. */
@Composable
fun HomeListItemCard(
    containerColor: Color,
    aspectRatio: Float,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val outline = if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary) else Modifier
    Box(
        Modifier.fillMaxWidth().aspectRatio(aspectRatio).background(containerColor).then(outline).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/** The widget that [renderer] draws for [data], as a launcher shows it, filling its card. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ContentBox(renderer: BaseWidget, data: WidgetData, scrollState: ScrollableState) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val size = DpSize(maxWidth, maxHeight)
        AndroidView({ context -> renderer.createView(context, data, size) }, Modifier.fillMaxSize())
    }
}

/** A click on a Player page card opens the editor, as the home's other cards do. */
@Suppress("UNUSED_PARAMETER")
fun BaseWidget.onClick(navController: NavController?, data: WidgetData) {
    navController?.navigate(EditorRoot.INSTANCE)
}
