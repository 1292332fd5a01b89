/*
 * Turns several kinds of image data into Coil fetch results, and the integer kind decides how data
 * is read: 0 an ArtworkRequest passed to ArtworkLoader, 1 a Bitmap, 2 a byte array, 3 a
 * ByteBuffer, and any other value a Drawable. Kinds 0, 1 and the drawable case return a finished
 * image. Kinds 2 and 3 return bytes as a source, so Coil's decoders still have to run. Nothing
 * checks data against kind, so a mismatched pair fails with a ClassCastException inside fetch.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.drawable.toBitmap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import artwork.ArtworkLoader
import artwork.ArtworkRequest
import coil3.asImage
import coil3.decode.ByteBufferMetadata
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.request.bitmapConfig
import okio.Buffer as OkioBuffer
import java.nio.ByteBuffer

class ArtworkFetcher(
    val data: Any,
    val options: Options,
    val kind: Int,
) : Fetcher {

    /**
     * Fixes kind to 0, so a fetcher built from a bare ArtworkRequest always takes the loader path.
     */
    constructor(data: ArtworkRequest, options: Options) : this(data, options, 0)

    override suspend fun fetch(): FetchResult? {
        return when (kind) {
            0 -> {
                val request = data as ArtworkRequest
                val size = request.size
                // An empty requested size yields the placeholder right away
                if (DpSize(size.width, size.height) == DpSize.Zero) {
                    ImageFetchResult(Placeholders.transparentDrawable.asImage(), false, DataSource.MEMORY)
                } else {
                    // If the loader returns null, the result is the same transparent placeholder
                    // used for an empty size, tagged MEMORY. Only a loaded bitmap is reported as
                    // coming from DISK.
                    val bitmap = ArtworkLoader.load(options.context, request)
                    if (bitmap == null) {
                        ImageFetchResult(Placeholders.transparentDrawable.asImage(), false, DataSource.MEMORY)
                    } else {
                        ImageFetchResult(bitmap.asImage(false), false, DataSource.DISK)
                    }
                }
            }

            1 ->
                ImageFetchResult(
                    BitmapDrawable(options.context.resources, data as Bitmap).asImage(),
                    false,
                    DataSource.MEMORY,
                )

            2 -> {
                // The bytes are copied into a fresh okio Buffer and no metadata is attached, so
                // the decoder has to detect the format from the bytes alone.
                val frame = ImageSource(
                    OkioBuffer().apply { write(data as ByteArray) },
                    options.fileSystem,
                    null,
                )
                SourceFetchResult(frame, null, DataSource.MEMORY)
            }

            3 -> {
                // Writing from a duplicate moves only the duplicate's position. The original
                // buffer keeps its position for the ByteBufferMetadata built from it.
                val buffer = data as ByteBuffer
                // Coil's ByteBuffer.asSource is internal to Coil: the buffer's bytes are copied into an okio Buffer
                SourceFetchResult(
                    ImageSource(OkioBuffer().apply { write(buffer.duplicate()) }, options.fileSystem, ByteBufferMetadata(buffer)),
                    null,
                    DataSource.MEMORY,
                )
            }

            else -> {
                var drawable = data as Drawable
                val isVector = drawable is VectorDrawable || drawable is VectorDrawableCompat
                // Vector drawables are rasterized to a bitmap (at their own size: Coil's rasterizer
                // for the requested size, DrawableUtils.convertToBitmap, is internal to Coil)
                if (isVector) {
                    val bitmap = drawable.toBitmap(config = options.bitmapConfig)
                    drawable = BitmapDrawable(options.context.resources, bitmap)
                }
                // isVector becomes the result's isSampled flag, so only drawables rasterized above
                // are marked as sampled. Bitmap and other drawables pass through unchanged.
                ImageFetchResult(drawable.asImage(), isVector, DataSource.MEMORY)
            }
        }
    }
}
