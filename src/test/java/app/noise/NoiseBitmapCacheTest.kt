package app.noise

import android.graphics.Bitmap
import android.graphics.Color
import cache.ImageDiskCache
import com.garrerex.host.AppTestRunner
import hashing.hashKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The frames' noise texture: rendered natively at the packed size and stored in the image disk cache, then read from it. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoiseBitmapCacheTest {
    @Test
    fun theTextureIsRenderedOnceAndThenReadFromTheCache() {
        val packed = (40L shl 32) or 20L
        val first = NoiseBitmapCache.loadNoiseBitmap(packed)
        assertEquals(40, first.width)
        assertEquals(20, first.height)
        val key = "noise_40_20_0.0_1.0".hashKey()
        assertNotNull(ImageDiskCache.diskCache.value.get(key))

        // what the cache holds under the key is what the next load gives
        val editor = ImageDiskCache.diskCache.value.edit(key)!!
        editor.newOutputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        editor.commit()
        assertEquals(Color.RED, NoiseBitmapCache.loadNoiseBitmap(packed).getPixel(5, 5))
    }
}
