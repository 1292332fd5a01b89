package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import app.navigation.PendingResult
import flow.FlowOps
import registry.WidgetRegistry

/**
 * Collects the registry's unlock-all flow and hands each value to a [RestoreCollector].
 */
suspend fun purchaseRestoreSync(
    force: Boolean,
    store: PendingResult,
    appContext: Context,
    loading: MutableState<Boolean>,
) {
    // Every value the unlock-all flow emits goes to one RestoreCollector built from these
    // arguments.
    FlowOps.collectEach(
        WidgetRegistry.getUnlockedAllActiveFlow(),
        RestoreCollector(force, store, appContext, loading, null),
    )
}
