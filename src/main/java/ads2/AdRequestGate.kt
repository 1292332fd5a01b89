/*
 * Decides, under one shared lock, whether the current tab has keys that justify an ad request. If
 * it does, it records those keys in a weakly held set and remembers the tab as lastKey. It then
 * raises a counter that is exposed as a read-only StateFlow and suspends for 50 ms. This object
 * only reads the tab-to-key maps and currentKey. They must be filled before awaitAdRequest can
 * ever pass.
 */
package ads2

import app.widget4.Tab
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.Collections
import java.util.WeakHashMap
import kotlin.time.Duration.Companion.milliseconds

object AdRequestGate {
    /**
     * Every read and write in awaitAdRequest happens inside this monitor, so the two maps,
     * activeKeys and both tab fields stay consistent with one another.
     */
    val lock = Any()
    val sourceSets = LinkedHashMap<Tab?, Set<Key>>()
    val fallbackSets = LinkedHashMap<Tab?, Set<Key>>()
    /**
     * Backed by a WeakHashMap, so a key drops out once nothing else holds it. The set has no
     * locking of its own and relies on lock.
     */
    val activeKeys = Collections.newSetFromMap(WeakHashMap<Key?, Boolean?>())

    /**
     * Counts only the calls that found relevant keys. A call that returns early leaves it
     * unchanged.
     */
    val counter = MutableStateFlow(0L)
    val requestCount: StateFlow<Long> = counter.asStateFlow()
    /**
     * A null value makes awaitAdRequest return at once, without touching any set.
     */
    var currentKey: Tab? = null
    var lastKey: Tab? = null

    suspend fun awaitAdRequest() {
        val shouldWait = synchronized(lock) {
            currentKey ?: return@synchronized false
            val sources = sourceSets[currentKey].orEmpty()
            val fallbacks = fallbackSets[currentKey].orEmpty()
            // The fallback keys are used only when the tab has no source keys.
            val relevant = sources.ifEmpty { fallbacks }

            // Example: sources is empty and fallbacks is {A}, so relevant is {A} and the result is
            // true. If both are empty, nothing changes.
            if (relevant.isEmpty()) {
                false
            } else {
                // Adding a key that is already present leaves the set unchanged.
                activeKeys += relevant
                lastKey = currentKey
                true
            }
        }

        if (!shouldWait) return
        // update retries its compare-and-set, so concurrent increments made outside the lock are
        // not lost.
        counter.update { count -> count + 1 }

        delay(50.milliseconds)
    }
}
