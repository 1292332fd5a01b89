package app.widget.rate

import androidx.compose.runtime.MutableState
import app.preference.DialogDisplayCheckContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CanShowRateCoroutine(private val savedState: MutableState<Boolean>) : suspend () -> Unit {

    override suspend fun invoke() {
        // The check reads stored data on the IO dispatcher. The result is written back on the
        // caller's dispatcher.
        // canShowRateDialog is the dialog's check, DialogDisplayCheckContinuation.
        @Suppress("UNCHECKED_CAST")
        val canShow = withContext(Dispatchers.IO, DialogDisplayCheckContinuation(2, null) as suspend CoroutineScope.() -> Any?) as Boolean
        // Skips building the log string when no tree is planted.
        if (Timber.treeCount != 0) {
            Timber.d("canShowRateDialog = $canShow")
        }
        savedState.value = canShow
    }
}
