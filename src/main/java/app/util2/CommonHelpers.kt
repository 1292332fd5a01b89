package app.util2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.provider.uriForFile
import java.io.File

/**
 * The app's helper bag (declared nowhere; written from its callers): executeForTime hands a size
 * local (LocalSize at every call) the packed DpSize [size], as `local provides size`; fileToUri gives
 * app/widget3 FrameRenderer the content uri a widget's image view shows a file by.
 */
object CommonHelpers {
    @JvmStatic
    fun executeForTime(size: Long, local: ProvidableCompositionLocal<DpSize>): ProvidedValue<DpSize> =
        local provides DpSize(Float.fromBits((size shr 32).toInt()).dp, Float.fromBits(size.toInt()).dp)

    /** The content uri a widget's image view shows [file] by. */
    fun fileToUri(context: Context, file: File): Uri = uriForFile(context, file)
}
