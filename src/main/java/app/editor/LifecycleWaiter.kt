/*
 * Suspends until the owner's lifecycle reaches RESUMED, and returns at once if it is already
 * resumed or destroyed. Otherwise a one-shot observer resumes the caller on ON_RESUME and removes
 * itself. Cancellation also removes it.
 */
package app.editor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("PropertyName")
internal class LifecycleWaiter(
    private val owner: LifecycleOwner
) {
    suspend operator fun invoke() {
        val lifecycle = owner.lifecycle
        when (lifecycle.currentState) {
            Lifecycle.State.DESTROYED -> return
            Lifecycle.State.RESUMED -> return
            else -> suspendCancellableCoroutine<Unit> { continuation ->
                lateinit var observer: LifecycleEventObserver
                observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Removing the observer first stops a later ON_RESUME from resuming the
                        // same continuation twice, which would throw.
                        lifecycle.removeObserver(observer)
                        continuation.resume(Unit)
                    }
                }
                lifecycle.addObserver(observer)
                continuation.invokeOnCancellation { lifecycle.removeObserver(observer) }
            }
        }
    }
}
