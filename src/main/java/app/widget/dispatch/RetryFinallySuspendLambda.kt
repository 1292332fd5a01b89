/*
 * Suspend lambda that calls m(null, true) on the outer scope cast to F0_2 and then passes
 * P0_2.PreventUserInput to the result channel. Whether these steps finish or throw, a
 * SessionCleanup for the channel is handed to de.z_2.h together with the outer scope whenever the
 * channel's b returns true. A failure is rethrown after that check.
 */
package app.widget.dispatch

import A.P0_2
import de.F0_2
import de.l0_2
import app.widget10.L3_2

class RetryFinallySuspendLambda(
    val outerScope: l0_2,
    val resultChannel: L3_2
) : suspend (ae.z_2) -> Unit {

    override suspend fun invoke(scope: ae.z_2) {
        try {
            val flush = true
            // The cast sits inside the try, so an outer scope that is not an F0_2 also goes
            // through the cleanup check before its exception propagates.
            val scoped = this.outerScope as F0_2
            scoped.m(null, flush)
            this.resultChannel.c(P0_2.PreventUserInput)
        } catch (t: Throwable) {
            // The cleanup check is the same in both paths, so b is evaluated once whether or not
            // the steps above succeed.
            if (this.resultChannel.b()) {
                val finalizer = SessionCleanup(this.resultChannel, null)
                de.z_2.h(this.outerScope, finalizer)
            }
            throw t
        }
        if (this.resultChannel.b()) {
            val finalizer = SessionCleanup(this.resultChannel, null)
            de.z_2.h(this.outerScope, finalizer)
        }
    }
}
