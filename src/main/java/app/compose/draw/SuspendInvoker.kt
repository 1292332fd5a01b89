/*
 * Emits one stored interaction into the source from inside a coroutine. Unlike tryEmit, emit
 * suspends until the interaction is accepted.
 */
package app.compose.draw

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

internal class SuspendInvoker(
    private val source: MutableInteractionSource,
    private val event: Interaction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.emit(event)
    }
}
