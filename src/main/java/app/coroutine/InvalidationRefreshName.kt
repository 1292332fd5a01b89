package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public class InvalidationRefreshName : AbstractCoroutineContextElement(Key) {
    /**
     * Name of this coroutine.
     */
    public val name: String = "Room Invalidation Tracker Refresh"

    /**
     * name is a fixed string, so every instance equals every other, and hashCode hashes that same
     * name to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvalidationRefreshName) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    /**
     * String representation of this [InvalidationRefreshName] instance.
     */
    override fun toString(): String = "CoroutineName($name)"

    /**
     * Key for [InvalidationRefreshName] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<InvalidationRefreshName>
}
