package app.calendar.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import grid.CalendarFeedItem

/**
 * The calendar page's item card in the compiled calling form (declared nowhere; written from its one caller,
 * app/deviceinfo ListItemsBuilder kind 1): one item of the calendar feed, drawn as the page's own grid draws it
 * (grid CalendarFeedItem), [spacing] being the gap inside a paired row. Guesses: that it is the calendar page's feed
 * item, and that the navigator goes unused (the feed's cards open nothing themselves).
 */
object CalendarUi {
    @JvmStatic
    fun itemCard(item: Any, state: LazyStaggeredGridState, spacing: Float, navController: NavController?, composer: Composer, changed: Int) =
        (@Composable { CalendarFeedItem(item, state, spacing) } as (Composer, Int) -> Unit)(composer, changed)
}
