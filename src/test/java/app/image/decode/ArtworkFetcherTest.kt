/*
 * Writes a 200x100 red PNG to the cache and runs ArtworkFetcher twice on its file URI, once asking
 * for 50 pixels square and once with DpSize.Zero. The first result must come from disk and be
 * scaled to fit. The second must come from memory and must not be a bitmap image.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import artwork.ArtworkRequest
import coil3.BitmapImage
import coil3.decode.DataSource
import coil3.fetch.ImageFetchResult
import coil3.request.Options
import coil3.size.Size
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The artwork fetcher gives a request's image fitted to its size from disk, and the empty placeholder for an empty size. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtworkFetcherTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The options carry Size.ORIGINAL, and the wanted size travels in the ArtworkRequest instead.
     */
    private val options = Options(context, Size.ORIGINAL)

    @Test
    fun aCoverComesFromDiskAndAnEmptySizeGivesThePlaceholder() = runBlocking {
        val file = File(context.cacheDir, "cover.png")
        file.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Dividing by density turns the 50-pixel target into dp, so the request means 50x50 pixels
        // on any screen density.
        val density = context.resources.displayMetrics.density

        val cover = ArtworkFetcher(ArtworkRequest(Uri.fromFile(file).toString(), DpSize((50 / density).dp, (50 / density).dp)), options).fetch() as ImageFetchResult
        assertEquals(DataSource.DISK, cover.dataSource)
        val bitmap = (cover.image as BitmapImage).bitmap
        // The 2:1 image fitted inside 50x50 keeps its ratio, so the width is 50 and the height is
        // 100 times 50/200, which is 25.
        assertEquals(listOf(50, 25), listOf(bitmap.width, bitmap.height))

        val empty = ArtworkFetcher(ArtworkRequest(Uri.fromFile(file).toString(), DpSize.Zero), options).fetch() as ImageFetchResult
        assertEquals(DataSource.MEMORY, empty.dataSource)
        // The placeholder is only checked for not being a bitmap, whatever kind of image it is.
        assertTrue(empty.image !is BitmapImage)
    }
}
