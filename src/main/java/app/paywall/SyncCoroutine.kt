/*
 * Refreshes entitlements from the server when launched, without using the scope.
 */
package app.paywall

import app.billing.EntitlementSync as Entitlements
import kotlinx.coroutines.CoroutineScope

class SyncCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Entitlements.refreshFromServer()
    }
}
