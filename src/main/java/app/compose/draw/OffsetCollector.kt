/*
 * On a press, and only while the host is enabled and has an interaction source, this runs a
 * PressInteractionBlock in a child coroutine scope. It returns after that scope's work finishes.
 */
package app.compose.draw

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

internal class OffsetCollector(private val host: Host) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(state: PressGestureScope, offset: Offset) {
        if (host.enabled) {
            val interactionSource = host.interactionSource
            if (interactionSource != null) {
                // coroutineScope suspends until every coroutine launched inside the block has
                // completed.
                coroutineScope(PressInteractionBlock(state, offset, interactionSource, host, null))
            }
        }
    }
}
