/*
 * Returns a noise bitmap of a given size, reading it from the disk image cache by a hashed size
 * key when possible. Otherwise it renders the pixels, writes them as quality-100 WEBP under that
 * key and returns the fresh bitmap.
 */
package app.noise

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cache.ImageDiskCache
import com.garrerex.player.PlayerImage
import hashing.hashKey
import java.io.OutputStream

object NoiseBitmapCache {

    /**
     * Width is in the high 32 bits and height in the low 32; for example, 0x0000010000000080 gives
     * width 256 and height 128.
     */
    fun loadNoiseBitmap(packedValue: Long): Bitmap {
        val width = (packedValue shr 32).toInt()
        val height = (packedValue and 0xFFFFFFFFL).toInt()
        val cacheKey = "noise_${width}_${height}_${0.0}_${1.0}".hashKey()
        // A missing snapshot trips the !!, and that failure, like any read or decode failure,
        // turns into null and leads to rendering.
        val cachedBitmap = runCatching {
            val snapshot = ImageDiskCache.diskCache.value.get(cacheKey)
            snapshot?.use { BitmapFactory.decodeStream(it.getInputStream(0)) }!!
        }.getOrNull()
        if (cachedBitmap != null) return cachedBitmap

        // Missing or unreadable cache entry: render the noise again and store it
        val pixels = PlayerImage.noise(width, height, 0.0, 1.0)
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        // When no editor is returned, the bitmap is still returned but nothing is cached.
        ImageDiskCache.diskCache.value.edit(cacheKey)?.let { editor ->
            val stream: OutputStream = editor.newOutputStream()
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, stream)
            stream.close()
            editor.commit()
        }
        return bitmap
    }
}
