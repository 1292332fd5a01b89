/*
 * Connects the VIP DataStore flow to the Compose state by collecting it with a VipDataCollector.
 */
package app.vip

import android.content.Context
import androidx.compose.runtime.MutableState
import app.serializer.vipDataStore
import kotlinx.coroutines.CoroutineScope

internal class VipDataLoader(
    private val context: Context,
    private val vipState: MutableState<VipInfo?>,
) {
    suspend fun load(scope: CoroutineScope) {
        // collect suspends for as long as the flow keeps emitting, so the calling coroutine stays
        // here, and cancelling it stops updates.
        context.vipDataStore.data.collect(VipDataCollector(context, vipState))
    }
}
