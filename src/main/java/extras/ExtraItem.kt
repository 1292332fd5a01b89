package extras

import Ac.AdItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.currentComposer
import app.widget4.Tab
import viewmodel.CalendarViewModel

/**
 * The calendar page's extra item (declared nowhere; written from CalendarGridContent's two calls): the view model's
 * ad across the grid, while the page's screen is the active one and an ad has loaded; else no item.
 */
fun addExtraItem(scope: LazyStaggeredGridScope, isActiveScreen: Boolean, model: CalendarViewModel, span: StaggeredGridItemSpan) {
    val ad = model.extraAd
    if (isActiveScreen && ad != null) {
        scope.item(span = span) { AdItem.Render(Tab.Calendar, ad, currentComposer, 0) }
    }
}
