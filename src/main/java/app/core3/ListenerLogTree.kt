/*
 * A Timber tree whose log call walks MarkerRegistry.markers while holding the registry's monitor,
 * reading each marker's class.
 */
package app.core3

import registry.MarkerRegistry
import timber.log.Timber

class ListenerLogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        synchronized(MarkerRegistry) {
            for (obj in MarkerRegistry.markers) {
                obj.javaClass
            }
        }
    }
}
