package app.bitmap

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Writes bitmaps to the app's image files.
 */
object BitmapWriter {
    /**
     * Writes [bitmap] to [outputFile] as lossless WebP, off the main thread; false when it could not
     * be written.
     */
    suspend fun write(bitmap: Bitmap, outputFile: File): Boolean = withContext(Dispatchers.IO) {
        outputFile.parentFile?.mkdirs()
        outputFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, it) }
    }
}
