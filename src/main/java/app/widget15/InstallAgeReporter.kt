/*
 * Logs a main page show event, then counts whole Los Angeles calendar days since first install and
 * logs at most one install age event.
 */
package app.widget15

import analytics.event.EventTracker
import android.content.Context
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class InstallAgeReporter(private val context: Context) {

    suspend fun report() {
        EventTracker.logEvent("main_page_show", null)
        val zoneId = ZoneId.of("America/Los_Angeles")
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        val date = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(packageInfo.firstInstallTime),
            zoneId
        )
        val now = LocalDateTime.now(zoneId)
        // Counts date boundaries, not 24-hour spans: installed at 23:00 and checked at 01:00 the
        // next day gives 1.
        val diff = ChronoUnit.DAYS.between(date.toLocalDate(), now.toLocalDate())
        // Highest threshold is checked first, so only one bucket fires; 10 days logs just the >=7
        // event, and day 0 logs nothing.
        if (diff >= 30) {
            EventTracker.logEvent("install_days>=30", null)
        } else if (diff >= 7) {
            EventTracker.logEvent("install_days>=7", null)
        } else if (diff >= 1) {
            EventTracker.logEvent("install_days>=1", null)
        }
    }
}
