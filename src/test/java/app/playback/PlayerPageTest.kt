package app.playback

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.media.widget.WidgetMediaMap
import app.widget12.PlacedWidgets
import com.garrerex.R
import com.garrerex.host.AppTestRunner
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home's Player tab, hosted behind the main screen's gates, shows the Player page's grid of player widgets, drawn. */
@RunWith(AppTestRunner::class)
class PlayerPageTest {
    @After
    fun close() = closeContent()

    @Test
    fun thePlayerTabShowsThePlayerWidgets() {
        // no player followed (another test's session may still be held)
        WidgetMediaMap.clear()
        val context = RuntimeEnvironment.getApplication()
        val activity = showApp(Intent(Intent.ACTION_MAIN))
        val window = activity.window.decorView
        assertTrue(click(window, context.getString(R.string.nav_player_component)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val texts = PlacedWidgets.views(window, TextView::class.java).map { it.text.toString() }
        // the page keeps its grid's place in its view model; the now-playing widgets show the default track
        assertNotNull(ViewModelProvider(activity)[AppUsageViewModel::class.java].gridState)
        assertTrue("texts: $texts", "Music Player" in texts)
    }
}
