/*
 * Mutable iterator over a builder that reuses the base chain walk from the builder's head and map.
 * It fails fast when the map's modCount moves away from what it expects, and it removes through
 * the builder.
 */
package collections.persistent

import java.util.ConcurrentModificationException

internal class PersistentOrderedSetBuilderIterator<E : Any>(
    private val builder: PersistentOrderedSetBuilder<E>
) : PersistentOrderedSetIterator<E>(builder.head, builder.hashMap, 0), MutableIterator<E> {
    private var lastReturned: Any? = null
    private var canRemove: Boolean = false
    private var expectedModCount: Int = builder.hashMap.modCount

    override fun next(): E {
        if (builder.hashMap.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        val next = super.next()
        lastReturned = next
        canRemove = true
        return next
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
        // Removal is allowed only once per next() call, because canRemove is cleared below.
        builder.remove(lastReturned as E)
        lastReturned = null
        canRemove = false
        // Resyncing to the new modCount keeps this iterator's own removal from triggering the
        // exception on the following next().
        expectedModCount = builder.hashMap.modCount
        index--
    }
}
