package app.storage.extra

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.storage.ui.StorageItemStyle
import com.garrerex.R

/**
 * The battery's item (a guess from the issue: the device-info kinds 935c8038/9e6256ab beside
 * storage and memory): the level of the last battery broadcast and whether it charges.
 */
class VariantStyle(variant: Int) : StorageItemStyle(variant) {
    private fun battery(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    override fun getColorIndex(): Int = R.drawable.ic_device_info_battery

    override fun getSubtitle(context: Context): String = context.getString(R.string.device_info_battery)

    override fun getTitle(context: Context): String {
        val status = battery(context)?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        return context.getString(if (charging) R.string.device_info_battery_charging else R.string.device_info_battery_not_charging)
    }

    override fun getUsedPercent(context: Context): Double {
        val intent = battery(context) ?: return 0.0
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100.0 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
    }

    companion object {
        /** The battery as a ring (935c8038). */
        val primary = VariantStyle(1)

        /** The battery as a row (9e6256ab). */
        val secondary = VariantStyle(2)
    }
}
