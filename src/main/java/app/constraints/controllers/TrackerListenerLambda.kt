/*
 * Bridges a controller's tracker into a callbackFlow: registers a listener under the tracker's
 * lock, starts tracking for the first listener, and removes it when the flow closes.
 */
package app.constraints.controllers

import androidx.work.Logger
import app.constraints.trackers.TAG
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TrackerListenerLambda<T>(
  val controller: ConstraintController<T>
) {
  suspend fun ProducerScope<T>.invoke() {
    val listener = ConstraintListener(controller, this)
    val tracker = controller.tracker
    synchronized(tracker.synchronizationLock) {
      if (tracker.listeners.add(listener)) {
        // The first listener starts the tracker with a fresh system state
        if (tracker.listeners.size == 1) {
          tracker.state = tracker.readSystemState()
          Logger.get().debug(TAG, "${ tracker.javaClass.simpleName }: initial state = ${ tracker.state }")
          tracker.startTracking()
        }
        // Each newly added listener gets the current state at once, while the lock is still held.
        listener.onStateChanged(tracker.state)
      }
    }
    // awaitClose suspends until the collector cancels or the channel closes, then unregisters.
    awaitClose { controller.tracker.removeListener(listener) }
  }
}
