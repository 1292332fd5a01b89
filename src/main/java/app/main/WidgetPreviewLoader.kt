/*
 * For each key in CellSizeCalculator.sizeMap(), waits two seconds, captures a bitmap from the
 * activity found for appContext on the main thread, and saves it under that key on the IO
 * dispatcher. loadingState is false for the whole loop and set to true after it.
 */
package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import cells.CellSizeCalculator
import com.google.android.gms.internal.play_billing.ActivityLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun loadWidgetPreviews(
    appContext: Context,
    loadingState: MutableState<Boolean>
) {
    loadingState.value = false
    for (type in CellSizeCalculator.sizeMap().keys) {
        delay(2000)
        // A key is skipped when no activity is found or no bitmap is produced, and its wait still
        // counts.
        val activity = ActivityLookup.findActivity(appContext) ?: continue
        val bitmap = withContext(Dispatchers.Main) {
            activity.loadActivityBitmap()
        } ?: continue
        withContext(Dispatchers.IO) {
            bitmap.saveBitmap(type)
        }
    }
    loadingState.value = true
}
