/*
 * A coroutine body that reads the debug force-show-ad setting from the current Preference state.
 * When the setting is on it records the tab in the shared PagingRefreshState set, and when it is
 * off it empties that set. Only a tab that is newly added asks its LazyPagingItems to refresh.
 * create and invoke build a fresh instance with the same tab, pager and state before the body
 * runs.
 */
package ads2;

import app.preference.Preference;
import app.widget4.Tab;
import androidx.paging.compose.LazyPagingItems;

import android.os.Build;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

/**
 * Records a refresh request for the tab and, when it is new, asks the pager to refresh.
 */
public final class RefreshSignalCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Tab key;
    public final LazyPagingItems pager;
    public final State uiState;

    public RefreshSignalCollector(Tab key, LazyPagingItems pager, State uiState, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.pager = pager;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshSignalCollector(key, pager, uiState, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RefreshSignalCollector) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean enabled, added;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object lock = PagingRefreshState.LOCK;
        Tab tab = key;
        enabled = ((Preference) uiState.getValue()).getDebug().getForceShowAd();
        // Clearing and adding share one lock, so collectors for different tabs cannot interleave a
        // clear with an add.
        synchronized (PagingRefreshState.LOCK) {
            if (!enabled) {
                PagingRefreshState.pendingRefreshes.clear();
                added = false;
            } else {
                // add returns false for a tab already present. Tab A refreshes on its first run
                // and is skipped on its second, and after a run with the setting off clears the
                // set, A refreshes again.
                added = PagingRefreshState.pendingRefreshes.add(tab);
            }
        }
        if (added) {
            LazyPagingItems presenter = pager;
            // Logging needs the Paging tag loggable at level 3 (DEBUG), but the refresh runs
            // either way and outside the lock.
            if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                Log.d("Paging", "Refresh signal received", null);
            }
            presenter.refresh();
        }
        return Unit.INSTANCE;
    }
}
