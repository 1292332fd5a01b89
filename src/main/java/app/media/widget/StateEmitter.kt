/*
 * Launches a coroutine that collects MediaWidgetManager2.stateFlow and ignores every value.
 */
package app.media.widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimeUpdater(
    private val scope: CoroutineScope
) {
    fun start() {
        scope.launch {
            MediaWidgetManager2.stateFlow.collect { }
        }
    }
}
