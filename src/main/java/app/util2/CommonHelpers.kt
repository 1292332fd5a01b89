package app.util2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The app's helper bag (declared nowhere; written from its callers): executeForTime hands a size
 * local (LocalSize at every call) the packed DpSize [size], as `local provides size`.
 */
object CommonHelpers {
    @JvmStatic
    fun executeForTime(size: Long, local: ProvidableCompositionLocal<DpSize>): ProvidedValue<DpSize> =
        local provides DpSize(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp)
}
