package app.main

import app.preference.DisplayDataUtils
import app.preference.PreferenceRateDisplayData
import java.util.Calendar

class MidnightResetTask {
    suspend fun run() {
        val current = DisplayDataUtils.loadDisplayData()
        val now = System.currentTimeMillis()
        val todayDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // Only the day of year is compared, in the default time zone; the year is not.
        val lastDay = Calendar.getInstance().apply { timeInMillis = current.cardLastDisplayTime }.get(Calendar.DAY_OF_YEAR)

        // On a new day the daily count restarts at 1, otherwise it grows by one; the total always
        // grows.
        // The Java class has no Kotlin copy; the dialog's fields and eventReached are kept.
        val updated = PreferenceRateDisplayData(
            now,
            if (todayDay != lastDay) 1 else current.cardDailyDisplayCount + 1,
            current.cardTotalDisplayCount + 1,
            current.dialogLastDisplayTime,
            current.dialogDailyDisplayCount,
            current.dialogTotalDisplayCount,
            current.eventReached
        )
        DisplayDataUtils.saveDisplayData(updated)
    }
}
