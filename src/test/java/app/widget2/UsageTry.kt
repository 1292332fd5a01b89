/*
 * Seeds Robolectric's shadows for the usage code. It installs two packages with labels, adds a
 * resume and pause event pair for each to the UsageStatsManager shadow, and sets the usage-stats
 * app op for this uid and package. seed must run before a widget or editor reads usage.
 */
package app.widget2

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf

/**
 * The usage a try sets through Robolectric's shadows: two installed apps, used 1h 15m and 20m in
 * the last hours, and the app's usage access granted or not.
 */
object UsageTry {
    const val MAPS = "com.example.maps"
    const val NOTES = "com.example.notes"

    fun seed(context: Context, granted: Boolean = true) {
        val packages = shadowOf(context.packageManager)
        for ((name, label) in listOf(MAPS to "Maps", NOTES to "Notes")) {
            val info = PackageInfo()
            info.packageName = name
            info.applicationInfo = ApplicationInfo().also { it.packageName = name; it.nonLocalizedLabel = label }
            packages.installPackage(info)
        }
        val now = System.currentTimeMillis()
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        // Maps resumes 3 h ago and pauses 75 minutes later (4,500,000 ms). Notes resumes 1 h ago
        // and pauses after 20 minutes. Both spans end before now.
        usage.addEvent(MAPS, now - 3 * 3_600_000L, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent(MAPS, now - 3 * 3_600_000L + 75 * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        usage.addEvent(NOTES, now - 3_600_000L, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent(NOTES, now - 3_600_000L + 20 * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        // granted false maps to MODE_IGNORED, which makes the usage code take its no-access path.
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
        )
    }
}
