/*
 * Waits for the long-press timeout from the current view configuration, then calls the host's
 * onLongClick if one is set. Cancelling the coroutine during the wait means the callback never
 * runs.
 */
package app.compose.draw

import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ResumeCallback(private val host: Host) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(host.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis)
        host.onLongClick?.invoke()
    }
}
