package app.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrerex.R
import com.garrerex.host.AppTestRunner
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The home's Countdown page, hosted behind the main screen's gates, lists the period widgets drawn. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountDownPageTest {

    @After
    fun close() = closeContent()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theCountdownTabListsTheGaugesAndTheMiniWidgets() {
        val context = RuntimeEnvironment.getApplication()
        val activity = showApp(Intent(Intent.ACTION_MAIN))
        val window = activity.window.decorView
        assertTrue(click(window, context.getString(R.string.nav_count_down_component)))
        val units = listOf(R.string.countdown_unit_year, R.string.countdown_unit_month, R.string.countdown_unit_week, R.string.countdown_unit_day)
            .map { context.getString(it) }
        // a draw lays the page's grid out once its source's first page is in
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 20_000
        while (texts.none { it in units } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            texts = views(window).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        }
        // the gauges' rows and the mini widgets show the share of their period passed, the minis
        // under their unit's title
        assertTrue(texts.any { it in units })
        assertTrue(texts.any { Regex("\\d+\\.\\d%").matches(it) })
    }
}
