package app.imaging

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/** The step that makes a thumbnail: [bitmap] scaled to [width] pixels wide, its ratio kept. */
fun ResizeRequest(bitmap: Bitmap, width: Int): suspend CoroutineScope.() -> Bitmap = {
    Bitmap.createScaledBitmap(bitmap, width, maxOf(1, bitmap.height * width / bitmap.width), true)
}
