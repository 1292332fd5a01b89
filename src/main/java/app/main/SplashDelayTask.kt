package app.main

import app.widget12.safeLoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashDelayTask {
    suspend fun run() {
        // Waits a fixed three seconds before running safeLoadResult on the main dispatcher.
        delay(3000L)
        withContext(Dispatchers.Main) { safeLoadResult() }
    }
}
