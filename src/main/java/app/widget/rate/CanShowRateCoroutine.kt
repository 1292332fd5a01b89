package app.widget.rate

import androidx.compose.runtime.MutableState
import app.preference.DisplayDataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CanShowRateCoroutine(private val savedState: MutableState<Boolean>) : suspend () -> Unit {

    override suspend fun invoke() {
        // The check reads stored data on the IO dispatcher. The result is written back on the
        // caller's dispatcher.
        val canShow = withContext(Dispatchers.IO) { DisplayDataUtils.canShowRateDialog() }
        // Skips building the log string when no tree is planted.
        if (Timber.treeCount != 0) {
            Timber.d("canShowRateDialog = $canShow")
        }
        savedState.value = canShow
    }
}
