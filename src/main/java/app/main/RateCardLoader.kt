package app.main

import app.preference.CardDisplayCheckContinuation
import com.garrerex.MainActivity
import analytics.event.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟一秒后执行一次，判断是否需要显示评价引导卡片
 */
class RateCardLoader(private val host: MainActivity) {
    suspend fun run() {
        delay(1000L)
        val viewModel = host.viewModel.value
        // 评价卡
        // Runs on the IO dispatcher; a non-Boolean result makes the cast throw. The card's own
        // counts decide (CardDisplayCheckContinuation), not the rate dialog's.
        @Suppress("UNCHECKED_CAST")
        val showRateCard = withContext(
            Dispatchers.IO,
            CardDisplayCheckContinuation(2, null) as suspend CoroutineScope.() -> Any?
        ) as Boolean
        if (showRateCard) {
            EventTracker.logEvent("show_rate_card", null)
        }
        // Set after the IO work on the caller's context; the event is logged only when the card
        // shows.
        viewModel.mutableActive.value = showRateCard
    }
}
