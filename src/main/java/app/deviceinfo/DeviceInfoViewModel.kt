package app.deviceinfo

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow

/**
 * The Device info page's view model (DeviceInfoUi names it): the page's grid state, kept while the
 * activity lives, and the pages of DeviceInfoPageSource.
 */
class DeviceInfoViewModel : ViewModel() {
    var gridState: LazyStaggeredGridState? = null

    // the page size is a guess, as the countdown page's; DeviceInfoPageSource loads whole pages
    val items: Flow<PagingData<Any>> = Pager(PagingConfig(20)) { DeviceInfoPageSource() }.flow.cachedIn(viewModelScope)
}
