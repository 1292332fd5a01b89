/*
 * Passes delayMillis to the repository's updateTimestamp, then calls onTimeout once that suspend
 * call returns.
 */
package app.balloon

class DelayedInvokeAction(
    private val source: ColorRepository,
    private val delayMillis: Long,
    private val onTimeout: () -> Unit
) {
    suspend fun run() {
        source.updateTimestamp(delayMillis)
        onTimeout()
    }
}
