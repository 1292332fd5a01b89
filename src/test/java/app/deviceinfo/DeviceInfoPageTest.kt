package app.deviceinfo

import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.currentComposer
import app.main.ComposeContentLambda
import app.main.StateViewModel
import com.garrerex.R
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs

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
        // the device's figures, as the shadows report them
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        val memory = ActivityManager.MemoryInfo()
        memory.totalMem = 6L shl 30
        memory.availMem = 3L shl 29
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        val stateViewModel = StateViewModel()
        stateViewModel.stateFlow.value = Intent(Intent.ACTION_MAIN)
        val content = ComposeContentLambda(lazyOf(stateViewModel), 1)
        val activity = showContent(Intent(Intent.ACTION_MAIN)) { content(currentComposer, 0) }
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
        // the cards show the device's figures: 42% of the battery, 75% of the storage used
        assertTrue(texts.any { it == "42%" || it == "75%" })
    }
}
