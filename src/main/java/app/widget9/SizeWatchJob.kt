/*
 * Unpacks the stored size and runs HueBitmapLoader on the default dispatcher with the given
 * radius, scale and bitmap state, but only when both width and height are positive.
 */
package app.widget9

import androidx.compose.ui.unit.IntSize as SizeValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

suspend fun loadWhenSized(
    scaleState: MutableState<SizeValue>,
    radius: Double,
    scaleFactor: Double,
    bitmapState: MutableState<Any?>
) {
    // width in the upper 32 bits, height in the lower 32 bits
    val packed = scaleState.value.packedValue
    if(!((packed shr 32).toInt() > 0 && (packed and 0xffffffffL).toInt() > 0)) return
    withContext(Dispatchers.Default){
        HueBitmapLoader(scaleState, radius, scaleFactor, bitmapState, null).invokeSuspend(Unit)
    }
}
