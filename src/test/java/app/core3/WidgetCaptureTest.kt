/*
 * Tests capturing a renderer into a bitmap in two ways. One is the pin preview RemoteViews built
 * by RemoteViewsBuilder. The other is a direct call to WidgetManager.renderWidget, whose failures
 * come back as Failure values. The work runs off the main thread through offMain, which keeps
 * running the Robolectric main looper so that whatever the capture posts there gets run. The wide
 * renderer is registered against an existing spec each time a test instance is made.
 */
package app.core3

import analytics.event.AppContextHolder
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.text.Text
import app.widget12.RemoteViewsBuilder
import app.widget12.RendererRegistry
import app.widget7.ConfigRendererObj
import app.widget7.ConfigWidgetDefinition
import com.garrerex.R
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class WidgetCaptureTest {
    private val context = AppContextHolder.application

    /** A renderer twice as wide as high that draws the name its data holds. */
    private val wide = ConfigWidgetDefinition(
        "c0ffee02", ConfigRendererObj::class, ConfigRendererObj("x"), labelProvider = { 2 },
        previewRenderer = { _, data -> Text((data as ConfigRendererObj).name) },
    ).also { RendererRegistry.registerRenderers(hashMapOf(it to RendererRegistry.specsById.getValue("5be24c60"))) }

    @Test
    fun thePinPreviewShowsACaptureOfTheRendererAtItsRatio() {
        val preview = offMain { RemoteViewsBuilder(wide, context, ConfigRendererObj("hello"), "key").invoke(this) }
        // Applies the RemoteViews into a throwaway FrameLayout to reach the ImageView that holds
        // the captured bitmap.
        val image = preview.apply(context, FrameLayout(context)).findViewById<ImageView>(R.id.wp_image)
        val bitmap = (image!!.drawable as BitmapDrawable).bitmap
        // 900 by 900 fitted to 2:1, at the test's density 1
        assertEquals(900 to 450, bitmap.width to bitmap.height)
    }

    @Test
    fun aCaptureFailsForAnUnknownRendererOrAnEmptySize() {
        fun capture(rendererId: String, size: DpSize) = offMain {
            WidgetManager.INSTANCE.renderWidget(context, WidgetBitmapCaptureRequest(rendererId, ConfigRendererObj("hello"), size, -1, null))
        }
        // An id that is not in the registry fails before any drawing, and the message names the
        // id.
        assertEquals(Failure("Renderer not found: gone", null), capture("gone", DpSize(100.dp, 100.dp)))
        // A zero width fails even with a 120 dp height; the message gives width x height.
        assertEquals(Failure("Invalid capture size: 0x120", null), capture(wide.configId, DpSize(0.dp, 120.dp)))
    }

    /** Runs [block] off the main thread while the main looper runs what it posts, as on a device. */
    private fun <T> offMain(block: suspend CoroutineScope.() -> T): T {
        // Dispatchers.IO runs the block on a worker thread, which leaves the test thread free to
        // drive the main looper.
        val result = CoroutineScope(Dispatchers.IO).async(block = block)
        val end = System.currentTimeMillis() + 10_000
        // Each pass runs what the main looper has due over the next 10 ms of its clock, then
        // sleeps 5 ms of real time so the worker can progress. The loop gives up after 10 s of
        // real time.
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        check(result.isCompleted) { "still running after 10 s" }
        // One last idle runs anything the block posted just before it finished.
        shadowOf(Looper.getMainLooper()).idle()
        // The result is already complete, so await returns at once; it also rethrows any exception
        // the block threw.
        return runBlocking { result.await() }
    }
}
