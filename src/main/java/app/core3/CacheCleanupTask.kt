/*
 * Under app.scope's lock, refreshes entitlements from the server once the first entitlement's
 * server update is over six hours (21,600,000 ms) old.
 */
package app.core3

import app.billing.EntitlementSync
import app.serializer.vipDataStore
import com.garrerex.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class CacheCleanupTask(private val app: App) {
    suspend fun run() = app.scope.withLock {
        val vip = app.vipDataStore.data.first()
        // Missing VIP data or entitlements give 0, which forces a refresh.
        val lastDate = vip?.entitlementInfos?.firstOrNull()?.updateFromServerDate ?: 0L
        if (System.currentTimeMillis() - lastDate > 6 * 60 * 60 * 1000)
            EntitlementSync.refreshFromServer()
    }
}
