package app.widget.rate

import app.preference.DisplayDataUtils
import app.preference.PreferenceRateDisplayData
import kotlinx.coroutines.CoroutineScope

class RateStateLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loads the stored display data and writes an unchanged copy back.
        // The Java class has no Kotlin copy; its copy$default with every field kept is that copy.
        DisplayDataUtils.saveDisplayData(PreferenceRateDisplayData.`copy$default`(DisplayDataUtils.loadDisplayData(), 0L, 0, 0, 0L, 0, 0, 0x7f))
    }
}
