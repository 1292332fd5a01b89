package viewmodel

import Dc.ClockPageEffects
import android.view.View
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.calendar.ui.CalendarPageSource
import app.widget12.AppEnv
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * The calendar page's view model (declared nowhere; written from CalendarGridContent and its page): the grid state,
 * kept while the activity lives, the pages of CalendarPageSource, and the page's extra ad, loaded once as the feed
 * loads its own (the ad stand-in fills none, so it stays null).
 */
class CalendarViewModel : ViewModel() {
    var gridState: LazyStaggeredGridState? = null

    // the page size is a guess, as the Clock page's; CalendarPageSource loads whole pages
    val items: Flow<PagingData<Any>> = Pager(PagingConfig(20)) { CalendarPageSource() }.flow.cachedIn(viewModelScope)

    var extraAd: View? = null

    init {
        val loader = ClockPageEffects.adLoader
        if (loader != null && ClockPageEffects.shouldLoadAds()) {
            viewModelScope.launch { extraAd = ClockPageEffects.fetchWithTimeout(5.seconds, AppEnv.appContext(), loader) }
        }
    }
}
