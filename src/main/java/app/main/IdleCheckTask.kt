/*
 * Each run only awaits EntitlementSync.refreshFromServer; the task keeps no state.
 */
package app.main

import app.billing.EntitlementSync

class IdleCheckTask {
    suspend fun run() {
        EntitlementSync.refreshFromServer()
    }
}
