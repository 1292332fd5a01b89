/*
 * Checks whether any installed service resolves the TryRoom intent action. If none does, it logs
 * an analytics event with the source and an error message, then dismisses the paywall; if at least
 * one does, nothing happens.
 */
package app.paywall

import analytics.event.EventTracker
import androidx.navigation.NavController
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import events.SourceEventParams
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class ServiceCheckCoroutine(
    val context: Context,
    val source: String,
    val flag: Boolean,
    val viewModel: NavController?,
    val purchaseState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent("TryRoom")
        val services = context.packageManager.queryIntentServices(intent, 0)
        // An empty query result is the only trigger here, and dismissal is called with false as
        // its last argument.
        if (services.isEmpty()) {
            EventTracker.logEvent("paywall_show_error", SourceEventParams(source, 2))
            Logger.e("The Device or user is not allowed to make the purchase.")
            dismissPaywall(flag, viewModel, context, purchaseState, false)
        }
    }
}
