/*
 * Turns each lifecycle start into a Unit event that collectors read as a flow.
 */
package app.ads3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Tells each time its lifecycle comes to the foreground (onStart). */
class ForegroundObserver : DefaultLifecycleObserver {
    /**
     * Conflated: unread starts merge into one, and trySend never waits.
     */
    private val events = Channel<Unit>(Channel.CONFLATED)
    val foregroundEvents: Flow<Unit> = events.receiveAsFlow()

    override fun onStart(owner: LifecycleOwner) {
        events.trySend(Unit)
    }
}
