package app.main

import app.widget.support.WidgetSupport
import app.widget12.SafeLoadResult
import kotlinx.coroutines.delay

class SplashDelayTask {
    suspend fun run() {
        // Waits a fixed three seconds before handing SafeLoadResult to the main-dispatcher runner.
        delay(3000L)
        WidgetSupport.runOnMainDispatcher(SafeLoadResult())
    }
}
