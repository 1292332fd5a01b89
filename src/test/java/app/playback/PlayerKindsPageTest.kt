package app.playback

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media.widget.WidgetMediaMap
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home's Player tab shows the registered player widgets, each drawn; with no session playing the now-playing one shows the default track. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PlayerKindsPageTest {
    @After
    fun close() = closeContent()

    @Test
    fun listsThePlayerWidgets() {
        // no player followed (another test's session may still be held)
        WidgetMediaMap.clear()
        val page = showContent { PlayerKindsPage() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // a card a kind: controls, now playing, progress, volume, artwork, queue, the M303 frame, the cover (1fdc4154) and the status one (a3426922)
        assertEquals(9, holder(page.window.decorView)!!.childCount)
        val texts = PlacedWidgets.views(page.window.decorView, TextView::class.java).map { it.text.toString() }
        assertTrue("texts: $texts", "Music Player" in texts)
    }

    private fun holder(view: View): ViewGroup? = when {
        view.javaClass.simpleName == "AndroidViewsHandler" -> view as ViewGroup
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { holder(view.getChildAt(it)) }
        else -> null
    }
}
