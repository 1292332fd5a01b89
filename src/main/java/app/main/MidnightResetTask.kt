package app.main

import app.preference.DisplayDataUtils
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
        val updated = current.copy(
            cardLastDisplayTime = now,
            cardDailyDisplayCount = if (todayDay != lastDay) 1 else current.cardDailyDisplayCount + 1,
            cardTotalDisplayCount = current.cardTotalDisplayCount + 1
        )
        DisplayDataUtils.saveDisplayData(updated)
    }
}
