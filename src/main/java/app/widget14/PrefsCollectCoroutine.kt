package app.widget14

import androidx.compose.runtime.MutableState
import app.model.AppBean
import data.AppDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Mirrors the rows of the "_app" table into [reload].
 */
suspend fun CoroutineScope.PrefsCollectCoroutine(reload: MutableState<List<AppBean>>) {
    // collectLatest cancels work for an older emission when a newer one arrives, and it returns
    // only when the flow ends.
    AppDao.instance.observeApps().collectLatest { apps ->
        reload.value = apps
    }
}
