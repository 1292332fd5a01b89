/*
 * Suspend lambda that ignores its scope argument and passes P0_2.Default to the held channel's c.
 */
package app.widget.dispatch

import A.P0_2
import app.widget10.L3_2

class ConsumeSuspendLambda(val channel: L3_2) : suspend (ae.z_2) -> Unit {
    override suspend fun invoke(scope: ae.z_2) {
        this.channel.c(P0_2.Default)
    }
}
