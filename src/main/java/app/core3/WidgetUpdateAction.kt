/*
 * Runs the given suspending block via async in AppScope.SHARED_INSTANCE and suspends until its
 * result arrives.
 */
package app.core3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class WidgetUpdateAction(private val receiver: suspend CoroutineScope.() -> Any?) {
    suspend operator fun invoke(): Any? {
        return AppScope.SHARED_INSTANCE.async {
            receiver()
        }.await()
    }
}
