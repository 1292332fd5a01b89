/*
 * Keys compare and hash by key class alone, so the callback never affects equality.
 */
package app.keys

import kotlin.reflect.KClass

class ScopedKey(val key: KClass<out Any>, val callback: () -> Any?) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ScopedKey && key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
