package app.widget.rate

import app.preference.DisplayDataUtils
import kotlinx.coroutines.CoroutineScope

class RateStateLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loads the stored display data and writes an unchanged copy back.
        DisplayDataUtils.saveDisplayData(DisplayDataUtils.loadDisplayData().copy())
    }
}
