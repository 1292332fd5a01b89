package app.photoframe

import coil3.ImageLoader
import java.io.File

/**
 * The photo frames that [imageLoader], the "photo_frame" image loader, keeps in its disk cache,
 * each under its frame id.
 */
class PhotoFrameRepository(private val imageLoader: ImageLoader) {
    /** The cached file of frame [frameId], or null when the cache does not hold it. */
    fun getFrameFile(frameId: String): File? =
        imageLoader.diskCache?.openSnapshot(frameId)?.use { it.data.toFile() }
}
