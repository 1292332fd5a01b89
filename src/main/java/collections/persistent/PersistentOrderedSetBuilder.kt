/*
 * Mutable builder for PersistentOrderedSet that starts from a set's head, tail and a builder of
 * its map, then edits the Links chain in place. Adding appends at the tail and removing patches
 * the neighbours' links. Every change that alters contents drops cachedSet, so build() creates a
 * new set only after edits.
 */
package collections.persistent

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import kotlinx.collections.immutable.internal.EndOfChain

public class PersistentOrderedSetBuilder<E : Any> constructor(
    set: PersistentOrderedSet<E>
) : AbstractMutableSet<E>(), PersistentSet.Builder<E> {
    /**
     * Starts as the source set, so calling build() with no changes returns that same instance.
     */
    private var cachedSet: PersistentOrderedSet<E>? = set
    internal var head: Any? = set.head
    private var tail: Any? = set.tail
    internal val hashMap: PersistentHashMapBuilder<E, Links> = set.hashMap.builder()

    override val size: Int get() = hashMap.size

    override fun add(element: E): Boolean {
        if (hashMap.containsKey(element)) {
            return false
        }
        cachedSet = null
        // An empty builder has head and tail at EndOfChain, so the first element becomes both ends
        // with no neighbours.
        if (isEmpty()) {
            head = element
            tail = element
            hashMap[element] = Links(EndOfChain, EndOfChain)
        } else {
            // For example, with chain a and adding b, a's Links(EndOfChain, EndOfChain) becomes
            // Links(EndOfChain, b), b gets Links(a, EndOfChain), and tail moves to b.
            val tailLinks = hashMap[tail]!!
            hashMap[tail as E] = Links(tailLinks.previous, element)
            hashMap[element] = Links(tail, EndOfChain)
            tail = element
        }
        return true
    }

    override fun clear() {
        // Clearing an already empty builder keeps the cached set, because the contents are
        // unchanged.
        if (hashMap.isNotEmpty()) {
            cachedSet = null
        }
        hashMap.clear()
        tail = EndOfChain
        head = tail
    }

    override fun contains(element: E): Boolean =
        hashMap.containsKey(element)

    override fun iterator(): MutableIterator<E> = PersistentOrderedSetBuilderIterator(this)

    override fun remove(element: E): Boolean {
        // For example, with a, b, c, removing b sets a's next to c and c's previous to a. Removing
        // a has no previous, so head moves to b instead.
        val links = hashMap.remove(element) ?: return false
        cachedSet = null
        val previous = links.previous
        val next = links.next
        if (previous !== EndOfChain) {
            val nextLinks = hashMap[previous]!!
            hashMap[previous as E] = Links(nextLinks.previous, next)
        } else {
            head = next
        }
        if (next !== EndOfChain) {
            val previousLinks = hashMap[next]!!
            hashMap[next as E] = Links(previous, previousLinks.next)
        } else {
            tail = previous
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Set<*>) {
            return false
        }
        if (size != other.size) {
            return false
        }
        return when (other) {
            is PersistentOrderedSet<*> -> {
                hashMap.node.equalsWith(other.hashMap.node) { _, _ -> true }
            }
            is PersistentOrderedSetBuilder<*> -> {
                hashMap.node.equalsWith(other.hashMap.node) { _, _ -> true }
            }
            else -> super<AbstractMutableSet>.equals(other)
        }
    }

    public override fun build(): PersistentOrderedSet<E> {
        // Repeated builds without changes return the cached instance, and the new set is cached
        // until the next change.
        return cachedSet ?: run {
            val persistentMap = hashMap.build()
            PersistentOrderedSet(head, tail, persistentMap).also {
                cachedSet = it
            }
        }
    }
}
