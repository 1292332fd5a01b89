package app.widget8

import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.random.Random

/**
 * Emits nothing while either dimension is zero or negative.
 */
suspend fun SizeGatedKeyEmitter(
    sizeState: State<DpSize>,
    keyFlow: MutableSharedFlow<Int>
) {
    // Only request a new view once the size is known (both dimensions positive)
    if (sizeState.value.width.value > 0 && sizeState.value.height.value > 0) {
        // emit may suspend until subscribers accept the value.
        keyFlow.emit(Random.nextInt())
    }
}
