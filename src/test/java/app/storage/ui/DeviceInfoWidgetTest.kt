/*
 * Checks the device-info widget against values that the Robolectric shadows report: a sticky
 * battery broadcast, a shadowed ActivityManager memory info, and StatFs stats registered for the
 * data directory. Each test feeds one source and then calls draw. draw places a widget of the
 * given receiver and sends the StorageDefaults renderer's default data, with only its type
 * changed, through WidgetManager. It then polls the shadow widget host until enough non-empty
 * texts appear. Only the type string differs between the layouts that the same renderer draws
 * here.
 */
package app.storage.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.text.format.Formatter
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import deviceinfo.DeviceInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/** The placed device-info widget shows the battery, memory and storage the device reports. */
@RunWith(AppTestRunner::class)
class DeviceInfoWidgetTest {
    private val widgets = PlacedWidgets()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun batteryRingShowsTheLevel() {
        // The battery is read from the sticky ACTION_BATTERY_CHANGED: a level of 42 on a scale of
        // 100 shows as "42%".
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        // The 2x2 ring shows only the name and the percentage, while the charging status set above
        // is not among its texts.
        assertEquals(listOf("Battery", "42%"), draw(51, AppWidget2x2::class.java, "935c8038"))
    }

    @Test
    fun batteryRowShowsWhetherItCharges() {
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        )
        // the renderer's default data is this kind (9e6256ab), the row of a badge, the name, a bar and the state
        assertEquals(listOf("Battery", "Not charging"), draw(57, AppWidget4x2::class.java, "9e6256ab"))
    }

    @Test
    fun memoryRowShowsTotalAndUsed() {
        val memory = ActivityManager.MemoryInfo()
        memory.totalMem = 6L shl 30
        memory.availMem = 3L shl 29
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        val total = Formatter.formatFileSize(context, 6L shl 30)
        // 9L shl 29 is 4.5 GiB: the 6 GiB total minus the 1.5 GiB (3L shl 29) set free above.
        // Formatter builds the expected strings in the context's locale.
        val used = Formatter.formatFileSize(context, 9L shl 29)
        assertEquals(listOf("Memory", "Total $total ,    Used $used"), draw(52, AppWidget4x2::class.java, "MEMORY_02"))
    }

    @Test
    fun storageRingShowsTheUsedShare() {
        // 1000 blocks with 250 free and 250 available leave 750 used, which is 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        assertEquals(listOf("Storage", "75%"), draw(53, AppWidget2x2::class.java, "STORAGE_01"))
    }

    @Test
    fun memoryAndStorageCardShowsBothSideBySide() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
        val memory = ActivityManager.MemoryInfo()
        memory.totalMem = 6L shl 30
        // 3 GiB free of 6 GiB means half is used, hence "50%" for RAM.
        memory.availMem = 3L shl 30
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        // DataChartView's card: storage on the left, memory on the right
        assertEquals(listOf("Storage", "75%", "RAM", "50%"), draw(54, AppWidget4x2::class.java, "M_S", 4))
    }

    /**
     * Places the widget at 110×110 dp for the 2x2 receiver and 250×110 dp otherwise, then sends
     * the device-info data with the given type. It polls for up to 10 s and returns the non-empty
     * texts once at least texts of them are shown. On timeout it fails with the last texts it saw.
     * Most layouts need 2 texts; the memory-and-storage card needs 4.
     */
    private fun draw(id: Int, receiver: Class<*>, type: String, texts: Int = 2): List<String> {
        val definition = StorageDefaults
        // Guards that this kind id still maps to StorageDefaults, whose default data is copied
        // below.
        assertEquals(definition, RendererRegistry.getRenderer("6d5d79b8"))
        widgets.place(receiver, id, if (receiver == AppWidget2x2::class.java) DpSize(110.dp, 110.dp) else DpSize(250.dp, 110.dp))
        // copy keeps every other default field, so the tests differ only in type.
        val data = (definition.defaultData as DeviceInfo).copy(type = type)
        runBlocking { WidgetManager.processWidgetUpdate(id, "key$id", definition, data) }
        val end = System.currentTimeMillis() + 10_000
        var shown: List<String>? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // getViewFor is null until the host holds a view for the id, and blank texts are
            // dropped so empty placeholders do not count.
            shown = widgets.shadow.getViewFor(id)?.let(PlacedWidgets::texts)?.filter(String::isNotEmpty)
            if (shown != null && shown.size >= texts) return shown
            Thread.sleep(20)
        }
        error("widget $id shows $shown")
    }
}
