package adremoval

import app.billing.EntitlementSync

/** Whether the user has ads removed: the VIP mirror's "unlock_all"; null when the mirror holds none. */
object AdRemovalRepository {
    suspend fun isAdRemoved(): Boolean? = EntitlementSync.isUnlockAllActive()
}
