package app.main

import app.preference.DisplayDataUtils
import app.preference.PreferenceRateDisplayData
import java.util.Calendar

class MidnightResetTask {
    suspend fun run() {
        val current = DisplayDataUtils.loadDisplayData()
        val now = System.currentTimeMillis()
        val todayDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // The day of year and the year are compared, in the default time zone.
        val lastCal = Calendar.getInstance().apply { timeInMillis = current.cardLastDisplayTime }
        val lastDay = lastCal.get(Calendar.DAY_OF_YEAR)
        val sameYear = Calendar.getInstance().get(Calendar.YEAR) == lastCal.get(Calendar.YEAR)

        // On a new day the daily count restarts at 1, otherwise it grows by one; the total always
        // grows.
        // The Java class has no Kotlin copy; the dialog's fields and eventReached are kept.
        val updated = PreferenceRateDisplayData(
            now,
            if (todayDay != lastDay || !sameYear) 1 else current.cardDailyDisplayCount + 1,
            current.cardTotalDisplayCount + 1,
            current.dialogLastDisplayTime,
            current.dialogDailyDisplayCount,
            current.dialogTotalDisplayCount,
            current.eventReached
        )
        DisplayDataUtils.saveDisplayData(updated)
    }
}
