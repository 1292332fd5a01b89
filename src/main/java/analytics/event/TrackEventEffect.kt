package analytics.event

import kotlinx.coroutines.CoroutineScope

/**
 * Logs [event] when the composition that launches it starts.
 */
class TrackEventEffect(
    private val event: String,
    private val block: ((MutableMap<String, String>) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EventTracker.logEvent(event, block)
}
