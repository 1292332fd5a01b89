package app.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * The device's figures for a try of the device-info widgets and page, set through the shadows: the
 * battery at 42% and charging, 3 of 6 GiB of memory in use, a quarter of the data partition free.
 */
object DeviceTry {
    fun seed(context: Context) {
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        )
        val memory = ActivityManager.MemoryInfo()
        memory.totalMem = 6L shl 30
        memory.availMem = 3L shl 30
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250)
    }
}
