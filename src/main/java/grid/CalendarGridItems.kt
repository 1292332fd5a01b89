package grid

import Ac.AdItem
import ads2.PairKey
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.calendar.ui.CalendarItem
import app.calendar.ui.HomeListItemCardContent
import app.calendar.ui.HomeListItemCardSlot
import app.widget12.RendererRegistry
import app.widget4.Tab
import com.google.android.gms.internal.play_billing.WidgetItemCard
import De.ClockItems
import feed.StaggeredGridSpec
import homecard.CardContent
import largestyle.LargeCardStyle
import plaincard.PlainCardData
import themedcard.ThemedCardData

/*
 * The calendar page's grid items (declared nowhere; written from CalendarGridContent's calls). Guesses: the fixed
 * sections show the registered calendar kinds, one card each; the paged feed items are one across the page in its
 * kind 1 and one lane each in its kind 2; a feed card is 100 dp high a row.
 */

/**
 * A fixed section of the calendar page (1 to 5) or of its detail grid (6 to 8): the calendar kind of that place, drawn
 * at its default data; it opens the editor when clicked. The detail grid hands its arguments the other way round.
 */
class GridSectionContent(private val navController: NavController?, private val gridState: LazyStaggeredGridState, private val section: Int) :
    (LazyStaggeredGridItemScope, Composer, Int) -> Unit {
    constructor(gridState: LazyStaggeredGridState, navController: NavController?, section: Int) : this(navController, gridState, section)

    override fun invoke(scope: LazyStaggeredGridItemScope, composer: Composer, changed: Int) =
        kindCard(if (section <= 5) section - 1 else section - 6, gridState, navController, composer)

    companion object {
        /** The registered calendar kinds, in the order of their renderer ids. */
        fun calendarKinds() = RendererRegistry.renderersByIdx.values.filter { "Calendar Widget" in it.items }.sortedBy { it.configId }

        /** The card of the [index]th calendar kind; nothing past the last. */
        fun kindCard(index: Int, gridState: LazyStaggeredGridState, navController: NavController?, composer: Composer) {
            val kind = calendarKinds().getOrNull(index)
            if (kind != null) {
                WidgetItemCard.c(renderer = kind, data = kind.defaultData, scope = gridState, navController = navController, composer = composer, changed = 0)
            }
        }
    }
}

/** A paged item's key: its kind and place in the feed (the cards themselves may be equal). */
class PagedItemKey(private val data: LazyPagingItems<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$kind:$index"
}

/** A paged item's span: across the page in kind 1, one lane in kind 2. */
class PagedItemSpan(private val spec: StaggeredGridSpec, private val kind: Int) : (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan = if (kind == 1) spec.fullLineSpan() else StaggeredGridItemSpan.SingleLane
}

/**
 * A paged item of the calendar feed: a card in its style (CalendarPageSource's items), a row of two such cards, or an
 * ad view; a place not loaded yet shows nothing.
 */
class PagedItemContent(
    private val data: LazyPagingItems<*>,
    private val gridState: LazyStaggeredGridState,
    private val spec: StaggeredGridSpec,
    private val navController: NavController?,
    private val kind: Int,
) : (LazyStaggeredGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyStaggeredGridItemScope, index: Int, composer: Composer, changed: Int) {
        val item = data[index]
        (@Composable { CalendarFeedItem(item, gridState, spec.pairSpan.value) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * One item of the calendar feed: a card in its style (CalendarPageSource's items), a row of two such cards [pairSpacing]
 * dp apart, or an ad view; anything else (a place not loaded yet) shows nothing.
 */
@Composable
fun CalendarFeedItem(item: Any?, gridState: LazyStaggeredGridState, pairSpacing: Float) {
    when (item) {
        is PairKey -> ClockItems.WidgetDataItem(
            null,
            pairSpacing,
            @Composable { CalendarFeedItem(item.first, gridState, pairSpacing) } as (Composer, Int) -> Unit,
            @Composable { CalendarFeedItem(item.second, gridState, pairSpacing) } as (Composer, Int) -> Unit,
            currentComposer,
            0,
        )
        is CalendarItem -> Box(Modifier.fillMaxWidth().height((item.rows * 100).dp)) { CalendarCard(item, gridState) }
        is View -> AdItem.Render(Tab.Calendar, item, currentComposer, 0)
    }
}

@Composable
private fun BoxScope.CalendarCard(item: CalendarItem, gridState: LazyStaggeredGridState) {
    val card = item.dayID
    when {
        card is ThemedCardData && item.up_flow_tag == LargeCardStyle -> HomeListItemCardSlot(card, gridState, 0).content(this)
        card is ThemedCardData && item.canPairInHomeList -> HomeListItemCardSlot(card, gridState, 1).content(this)
        card is PlainCardData -> HomeListItemCardContent(card, gridState, 0).content(this)
        else -> CardContent(item.up_flow_tag, card, gridState)
    }
}
