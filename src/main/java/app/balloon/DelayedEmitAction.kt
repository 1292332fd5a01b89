/*
 * Passes delayMillis to the repository's updateTimestamp, then emits a Color built with
 * delayMillis's bits as its packed value, then calls onDone.
 */
package app.balloon

import androidx.compose.ui.graphics.Color

class DelayedEmitAction(
    private val source: ColorRepository,
    private val delayMillis: Long,
    private val onEmit: (Color) -> Unit,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        source.updateTimestamp(delayMillis)
        val bar = Color(delayMillis.toULong())
        onEmit(bar)
        onDone()
    }
}
