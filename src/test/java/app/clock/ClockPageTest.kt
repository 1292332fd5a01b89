package app.clock

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AnalogClock
import android.widget.TextClock
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The home's Clock page, hosted behind the main screen's gates, lists the clock widgets drawn. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClockPageTest {

    @After
    fun close() = closeContent()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theClockPageListsTheClockWidgetsAsALauncherDrawsThem() {
        val activity = showApp(Intent(Intent.ACTION_MAIN))
        val window = activity.window.decorView
        // a draw lays the page's grid out (Compose places its items as it draws), once its
        // source's first page is in
        var shown = emptyList<View>()
        val end = System.currentTimeMillis() + 20_000
        while (shown.none { it is AnalogClock } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            shown = views(window)
        }
        // the Material You clocks turn their hands in an AnalogClock; the flip and theme clocks
        // keep their time in TextClocks
        assertTrue(shown.any { it is AnalogClock && it.isShown })
        assertTrue(shown.any { it is TextClock && it.isShown })
    }
}
