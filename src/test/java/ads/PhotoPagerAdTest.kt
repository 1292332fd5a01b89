/*
 * Checks the pager built for a placed 2x2 Simple Photo widget holding two photos. The test expects
 * one load result with a "k/n" label per photo, no ad still loading, and the activity left open.
 * The widget is placed and given its data before the loader is asked, and the After step removes
 * it so that id 311 is free for the next test.
 */
package ads

import androidx.activity.ComponentActivity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.compose5.SimplePhotoWidget
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList

/** The photo viewer's pager of a placed Simple Photo widget: its photos with their labels, and no ad (no ad factory is registered here). */
@RunWith(AppTestRunner::class)
class PhotoPagerAdTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun thePagerShowsThePhotosWithoutAnAd() {
        // Id 311 links this placement, the update below and showAds. 110dp by 110dp is the size
        // given for the 2x2 provider.
        widgets.place(AppWidget2x2::class.java, 311, DpSize(110.dp, 110.dp))
        // Two items give the pager a count of 2, so its labels run "1/2" and "2/2".
        runBlocking { WidgetManager.processWidgetUpdate(311, "key311", SimplePhotoWidget, SimplePhotoList(data = listOf(SimplePhotoItem(null), SimplePhotoItem(null)))) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = ArrayList<AdLoadResult>()
        // Unconfined starts the loader's work on this thread at once. Each single() below fails
        // unless the callback delivered exactly one result.
        runBlocking { AdLoader(CoroutineScope(Dispatchers.Unconfined), activity).showAds(311) { results += it } }
        assertEquals(listOf("1/2", "2/2"), results.single().indicatorText)
        assertEquals(2, results.single().items.size)
        assertFalse(results.single().adLoading)
        // Showing the pager without an ad must not finish the activity.
        assertFalse(activity.isFinishing)
    }
}
