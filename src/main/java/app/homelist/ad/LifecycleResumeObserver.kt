/*
 * Resumes a suspended coroutine once the lifecycle reaches RESUMED or DESTROYED, then unregisters
 * itself. observer must already hold the registered instance when an event arrives, or the removal
 * throws.
 */
package app.homelist.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * 生命周期观察者（协程版本）
 */
class LifecycleResumeObserver(
    private val lifecycle: Lifecycle,
    private val observer: Ref.ObjectRef<LifecycleEventObserver>,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Unit>
) : LifecycleEventObserver {
    /**
     * Checks the lifecycle's current state rather than the event, so any event seen in those
     * states triggers it.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // 进入 RESUMED 或 DESTROYED 后移除观察者并恢复协程
        if (lifecycle.currentState == Lifecycle.State.RESUMED ||
            lifecycle.currentState == Lifecycle.State.DESTROYED
        ) {
            lifecycle.removeObserver(
                observer.element
                    ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
            )
            // Skips a continuation that is already cancelled or resumed; resuming twice would
            // throw.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
