package app.viewmodel;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class SettingsViewModel extends ViewModel
{
    public final Flow<PagingData<Object>> stateFlow;
    public LazyStaggeredGridState uiState;

    /**
     * Each instance builds its own source factory and flow. stateFlow is assigned once here and
     * never reassigned.
     */
    public SettingsViewModel()
    {
        // the page size is a guess (the recovered config's arguments are lost); CountDownPageSource loads whole pages
        PagingConfig initialValue = new PagingConfig(20);
        Function0<PagingSource<Integer, Object>> providerFactory = CountDownPageSource::new;
        Pager<Integer, Object> flow = new Pager<Integer, Object>(initialValue, null, providerFactory);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        Flow<PagingData<Object>> stateIn = CachedPagingDataKt.cachedIn(flow.getFlow(), viewModelScope);
        this.stateFlow = stateIn;
    }
}
