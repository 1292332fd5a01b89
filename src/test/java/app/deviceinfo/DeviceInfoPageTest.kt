package app.deviceinfo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrerex.R
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The home's Device info page, hosted behind the main screen's gates, lists the device-info widgets drawn. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceInfoPageTest {

    @After
    fun close() = closeContent()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theDeviceInfoTabListsTheDeviceInfoWidgets() {
        val context = RuntimeEnvironment.getApplication()
        DeviceTry.seed(context)
        val activity = showApp(Intent(Intent.ACTION_MAIN))
        val window = activity.window.decorView
        assertTrue(click(window, context.getString(R.string.nav_device_info_component)))
        val titles = listOf(R.string.device_info_battery, R.string.device_info_memory, R.string.device_info_storage)
            .map { context.getString(it) }
        // a draw lays the page's grid out once its source's first page is in
        var texts = emptyList<String>()
        awaitTrue(20_000, 100) {
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            texts = views(window).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
            texts.any { it in titles }
        }
        // the cards show the device's figures: the battery's 42%, or 75% of the storage or 50% of the memory used
        assertTrue(texts.any { it == "42%" || it == "75%" || it == "50%" })
    }
}
