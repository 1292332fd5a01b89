/*
 * Turns the constraints that a measure pass hands to this node into a size that coroutines can
 * wait for. awaitResult suspends while the stored constraints are at their minimum size, and
 * measure resumes it by recording the incoming constraints first. The minimum width and height
 * then become a PixelSize, or UndefinedDimension when they equal Int.MAX_VALUE. The node measures
 * its single child with the same constraints and places it at 0,0 at the child's own size.
 */
package app.layout

import app.geometry.PixelSize
import app.geometry.Size2
import app.geometry.SizeSource
import app.geometry.UndefinedDimension
import app.measure.MeasurePolicy
import app.measure.MeasureResult
import app.measure.MeasureScope
import app.measure.Measurable
import app.unit.Constraints
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DeferredLayoutNode : SizeSource, MeasurePolicy {
    private var waiters = arrayListOf<Continuation<Unit>>()
    /**
     * This value is replaced on every measure pass through updateConstraints.
     */
    private var constraints = Constraints(0L)

    override suspend fun awaitResult(): Size2 {
        // Wait until the first measure pass delivers usable constraints
        if (constraints.isMinimumSize) {
            var continuation: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> {
                    continuation = it
                    waiters.add(it)
                }
            } finally {
                // The finally block removes this continuation whether it was resumed or cancelled.
                // After a resume the list has already been swapped out, so the remove finds
                // nothing.
                waiters.remove(continuation)
            }
        }

        val width = when (constraints.minWidth) {
            // A minimum of Int.MAX_VALUE maps to UndefinedDimension. Any other value, such as 320,
            // becomes PixelSize(320).
            Int.MAX_VALUE -> UndefinedDimension
            else -> PixelSize(constraints.minWidth)
        }

        val height = when (constraints.minHeight) {
            Int.MAX_VALUE -> UndefinedDimension
            else -> PixelSize(constraints.minHeight)
        }

        return Size2(width, height)
    }

    fun updateConstraints(value: Constraints) {
        constraints = value
        if (!value.isMinimumSize && waiters.isNotEmpty()) {
            // The list is swapped for a fresh one before resuming, so waiters added while resuming
            // go to the new list instead of the one being iterated.
            val events = waiters
            waiters = arrayListOf()
            for (waiter in events)
                waiter.resume(Unit)
        }
    }

    override fun measure(measureScope: MeasureScope, measure: Measurable, constraints: Constraints): MeasureResult {
        // The constraints are recorded before the child is measured, so waiters see exactly the
        // constraints this pass uses.
        updateConstraints(constraints)
        val result = measure.measure(constraints)
        return measureScope.layout(
            width = result.width,
            height = result.height,
            alignment = emptyMap(),
            block = { it.placeRelative(result, 0, 0) }
        )
    }
}
