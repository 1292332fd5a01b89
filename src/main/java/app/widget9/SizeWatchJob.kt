package app.widget9

import D1.SizeValue
import app.coroutine.Dispatchers
import app.coroutine.withContext
import p0.MutableState

suspend fun loadWhenSized(
    scaleState: MutableState<SizeValue>,
    radius: Double,
    scaleFactor: Double,
    bitmapState: MutableState<Any?>
) {
    // width in the upper 32 bits, height in the lower 32 bits
    val packed = scaleState.value.packedValue
    // Nothing loads until both width and height are positive.
    if(!((packed shr 32).toInt() > 0 && (packed and 0xffffffffL).toInt() > 0)) return
    // The bitmap load runs on the Default dispatcher.
    withContext(Dispatchers.Default){
        loadHueBitmap(scaleState, radius, scaleFactor, bitmapState)
    }
}
