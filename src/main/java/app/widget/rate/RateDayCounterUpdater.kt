package app.widget.rate

import app.preference.DisplayDataUtils
import app.preference.PreferenceRateDisplayData
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

class RateDayCounterUpdater : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rateData = DisplayDataUtils.loadDisplayData()
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // Both the year and the day of the year are compared, so day 40 of one year and day 40 of
        // the next count as different days.
        val currentDay = calendar.get(Calendar.DAY_OF_YEAR)
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = rateData.cardLastDisplayTime
        val lastDay = cal2.get(Calendar.DAY_OF_YEAR)
        val same = currentDay == lastDay && calendar.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        // The total grows by one on every display, whatever the day.
        val newTotalCount = rateData.cardTotalDisplayCount + 1
        // The daily count starts over when the last display was on another day of the year.
        val newDailyCount = if (same) rateData.cardDailyDisplayCount + 1 else 1
        // The Java class has no Kotlin copy; the dialog's fields and eventReached are kept.
        DisplayDataUtils.saveDisplayData(PreferenceRateDisplayData(now, newDailyCount, newTotalCount, rateData.dialogLastDisplayTime, rateData.dialogDailyDisplayCount, rateData.dialogTotalDisplayCount, rateData.eventReached))
    }
}
