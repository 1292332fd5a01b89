/*
 * Runs the digit sequence on Dispatchers.IO. withContext suspends the caller until all 148 steps
 * end, and cancelling the caller cancels the sequence.
 */
package app.valvarex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import snapshot.SnapshotController

class LaunchDigitsCoroutine(
    private val source: SnapshotController,
    private val target: MutableState<Any?>,
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            DigitSequenceCoroutine(source, target).run(this)
        }
    }
}
