package artwork

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.compose.ui.unit.DpSize

/**
 * The cover art that the artwork fetcher (app/image/decode ArtworkFetcher, kind 0) is asked for:
 * the image at [uri] (a track's artwork uri) at [size]. Declared nowhere; its fields are a guess
 * from the fetcher, which reads the size.
 */
data class ArtworkRequest(val uri: String?, val size: DpSize)

/** Loads an [ArtworkRequest]'s image, the plainest way: decoded from its uri, fitted to its size. */
object ArtworkLoader {
    /** The request's image scaled to fit its size in pixels, or null when it names none or it cannot be read. */
    fun load(context: Context, request: ArtworkRequest): Bitmap? {
        val uri = request.uri ?: return null
        val density = context.resources.displayMetrics.density
        val width = (request.size.width.value * density).toInt().coerceAtLeast(1)
        val height = (request.size.height.value * density).toInt().coerceAtLeast(1)
        return runCatching {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, Uri.parse(uri))) { decoder, info, _ ->
                val scale = minOf(width.toFloat() / info.size.width, height.toFloat() / info.size.height, 1f)
                decoder.setTargetSize((info.size.width * scale).toInt().coerceAtLeast(1), (info.size.height * scale).toInt().coerceAtLeast(1))
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            }
        }.getOrNull()
    }
}
