/*
 * Exposes a paged stream of clock items for a staggered grid. A Pager built from the config and a
 * ClockPageSource factory produces the flow. The flow is cached in the view model's scope, so
 * collectors share loaded pages until the view model is cleared.
 */
package app.clock;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

public final class SettingsViewModel extends ViewModel {
    public final kotlinx.coroutines.flow.Flow<PagingData<Object>> stateFlow;
    public LazyStaggeredGridState uiState;

    public SettingsViewModel() {
        // the page size is a guess (the recovered config's arguments are lost); ClockPageSource loads whole pages
        final PagingConfig config = new PagingConfig(20);
        // The Pager calls this factory for a fresh source after each invalidation, because a
        // paging source is not reused once invalidated.
        final Function0<PagingSource<Integer, Object>> toDayOfWeeks = ClockPageSource::new;
        this.stateFlow = CachedPagingDataKt.cachedIn(new Pager<Integer, Object>(config, null, toDayOfWeeks).getFlow(), ViewModelKt.getViewModelScope(this));
    }
}
