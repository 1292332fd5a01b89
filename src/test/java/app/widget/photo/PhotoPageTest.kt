package app.widget.photo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home's photo page shows the registered photo widgets: the Simple Photo widget and the photo frame, each drawn. */
@RunWith(AppTestRunner::class)
class PhotoPageTest {
    @After
    fun close() = closeContent()

    @Test
    fun listsThePhotoWidgets() {
        val page = showContent { PhotoPage() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // a card a kind, each holding the widget's views (the Compose holders of its AndroidViews)
        val cards = holder(page.window.decorView)!!
        assertEquals(2, cards.childCount)
        // the Simple Photo widget without photos shows its placeholder
        assertEquals(1, PlacedWidgets.views(page.window.decorView, ImageView::class.java).size)
    }

    private fun holder(view: View): ViewGroup? = when {
        view.javaClass.simpleName == "AndroidViewsHandler" -> view as ViewGroup
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { holder(view.getChildAt(it)) }
        else -> null
    }
}
