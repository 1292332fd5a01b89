/*
 * Tests BitmapLruCache, a shared object whose cache map and totalSize counter are reset before
 * each test. The first test saves two images with saveBitmap and checks that totalSize equals
 * their combined file lengths. It then ages one file and runs cleanUp, which should delete that
 * file and take it off the count. The second test fills the map with 1003 two-byte files and
 * checks that init trims it to 1000 entries.
 */
package app.core3

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.widget12.RendererRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner
import java.io.File

@RunWith(AppTestRunner::class)
class BitmapLruCacheTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun clear() {
        // The cache state outlives a single test, so it is cleared here; otherwise one test's
        // files would count in the next test's totals.
        RendererRegistry.appContext = app
        BitmapLruCache.cache.clear()
        BitmapLruCache.totalSize = 0
    }

    @Test
    fun savedImagesAreCountedAndStaleOnesCleanedUp() {
        val fresh = File(app.cacheDir, "fresh.webp").path
        val stale = File(app.cacheDir, "stale.webp").path
        BitmapLruCache.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), fresh)
        BitmapLruCache.saveBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), stale)
        val size = File(fresh).length() + File(stale).length()
        assertEquals(size, BitmapLruCache.totalSize)
        // The stale file is now 10 s old against the 5 s limit passed to cleanUp, so it is the
        // only one past the age cut.
        File(stale).setLastModified(System.currentTimeMillis() - 10_000)
        BitmapLruCache.cleanUp(5_000)
        assertEquals(setOf(fresh), BitmapLruCache.cache.keys)
        assertFalse(File(stale).exists())
        assertEquals(File(fresh).length(), BitmapLruCache.totalSize)
    }

    @Test
    fun startTrimsTheCacheToItsNewestThousandFiles() {
        val dir = File(app.cacheDir, "many").apply { mkdirs() }
        // The entries are put in name order 0 to 1002, and the counter is kept in step by hand at
        // 2 bytes each, so the total is 2006 bytes before init.
        repeat(1003) { i ->
            val file = File(dir, "$i.webp").apply { writeBytes(ByteArray(2)) }
            BitmapLruCache.cache[file.path] = file
            BitmapLruCache.totalSize += 2
        }
        runBlocking { BitmapLruCache.init(this) }
        assertEquals(1000, BitmapLruCache.cache.size)
        // 1000 files kept at 2 bytes each gives 2000. The three files removed are 0, 1 and 2, the
        // ones entered first.
        assertEquals(2000L, BitmapLruCache.totalSize)
        assertTrue((0..2).none { File(dir, "$it.webp").exists() })
    }
}
