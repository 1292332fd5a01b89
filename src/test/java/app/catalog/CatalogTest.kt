/*
 * Reads the process-wide Koin context created at the app's start, and resolves the photo-frame
 * ImageLoader and PhotoFrameRepository registered under the photo_frame qualifier. The first test
 * checks the loader's disk cache folder and size limit, that a FrameItem maps to its url as a Uri,
 * and that an unknown id gives no file. The second writes an entry straight into that disk cache
 * and reads it back through the repository.
 */
package app.catalog

import android.content.Context
import app.photoframe.PhotoFrameRepository
import coil3.ImageLoader
import coil3.request.Options
import coil3.toUri
import com.garrerex.host.AppTestRunner
import frame.api.FrameItem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/** The Koin modules that App starts with: the photo-frame image loader and repository. */
@RunWith(AppTestRunner::class)
class CatalogTest {
    private val koin = GlobalContext.get()
    // Koin keeps the context of the first App the process started
    private val context = koin.get<Context>()
    private val loader = koin.get<ImageLoader>(named("photo_frame"))

    @Test
    fun theStartResolvesThePhotoFrameLoaderAndRepository() {
        val cache = loader.diskCache!!
        assertEquals(context.filesDir.resolve("photo_frames").toOkioPath(), cache.directory)
        // The L makes both sides Long. An Int product would be boxed as Integer and would never
        // equal the Long maxSize.
        assertEquals(512L * 1024 * 1024, cache.maxSize)
        val frame = FrameItem("f1", "f1.png", "http://localhost/frames/f1.png", 600, 800, 1, "c", "", 1, 1, false, 0L)
        assertEquals(frame.url.toUri(), loader.components.map(frame, Options(context)))
        assertEquals(null, koin.get<PhotoFrameRepository>(named("photo_frame")).getFrameFile("none"))
    }

    @Test
    fun theRepositoryGivesTheCachedFileOfAFrameByItsId() {
        val cache = loader.diskCache!!
        val editor = cache.openEditor("frame-7")!!
        cache.fileSystem.write(editor.data) { writeUtf8("frame 7") }
        // Commit makes the written entry readable under the key frame-7.
        editor.commit()
        val repository = koin.get<PhotoFrameRepository>(named("photo_frame"))
        assertEquals("frame 7", repository.getFrameFile("frame-7")!!.readText())
        // An id with no cache entry gives null rather than a file.
        assertNull(repository.getFrameFile("frame-8"))
    }
}
