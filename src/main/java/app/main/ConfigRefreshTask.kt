/*
 * Each run only awaits WidgetCapturer.capture, passing no arguments and keeping no state.
 */
package app.main

import app.core3.WidgetCapturer

class ConfigRefreshTask {
    suspend fun run() {
        WidgetCapturer.capture()
    }
}
