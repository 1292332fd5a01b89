/*
 * Hands a predictive-back callback's onBack a progress source built from its channel, then throws
 * IllegalStateException unless the attached kind-0 SuspendErrorHandler has set the completion
 * flag. An inactive callback returns at once.
 */
package app.ui4

import app.coroutine.z_2
import de.C_2
import kotlin.jvm.internal.Ref

class CollectProgressJob(private val callback: PredictiveBackCallback) : suspend (z_2) -> Unit {

    override suspend fun invoke(scope: z_2) {
        if (!callback.isActive()) {
            return
        }
        val completed = Ref.BooleanRef()
        val onBack = callback.onBack
        val channel = callback.channel!!
        val progress = C_2(
            de.z_2.j(channel),
            SuspendErrorHandler(completed, 0)
        )
        onBack(progress)
        if (!completed.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
