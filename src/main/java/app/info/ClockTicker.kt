package app.info

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.Date

/**
         * Coroutine that updates a MutableState with formatted current time every second.
         * @param timeState The MutableState to update with current time string
         */
        suspend fun runClockTicker(timeState: MutableState<String>) {
            // Runs until the calling coroutine is cancelled. The first update comes one second
            // after start, so callers set their own initial value.
            while (true) {
                delay(1000)
                val time = AppInfo.dateFormat.format(Date())
                timeState.value = time
            }
        }
