package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.widget12.RendererRegistry

/**
 * Collects the registry's unlock-all flow and hands each value to a [PaywallCoroutine] (the RestoreCollector its caller names).
 */
suspend fun purchaseRestoreSync(
    force: Boolean,
    store: NavController?,
    appContext: Context,
    loading: MutableState<Boolean>,
) {
    // Every value the unlock-all flow emits goes to one PaywallCoroutine built from these
    // arguments.
    val collector = PaywallCoroutine(force, store, appContext, loading, null) as suspend (Boolean) -> Unit
    RendererRegistry.unlockedAllActiveFlow.collect { collector(it) }
}
