/*
 * Immutable set that keeps insertion order by storing, for each element, a Links value in a
 * persistent hash map that records its previous and next elements, with head and tail naming the
 * chain's ends. Membership and size come from the map alone. Iteration hands head and the map to
 * PersistentOrderedSetIterator, which walks the chain from the first inserted element.
 */
package collections.persistent

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlinx.collections.immutable.internal.EndOfChain

public class PersistentOrderedSet<E : Any>(
    public val head: Any?,
    public val tail: Any?,
    internal val hashMap: PersistentHashMap<E, Links>
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int get() = hashMap.size

    override fun contains(element: E): Boolean =
        hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(head, hashMap, 0)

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
        // Set equality ignores insertion order, so only the keys are compared
        return when (other) {
            is PersistentOrderedSet<*> -> {
                hashMap.node.equalsWith(other.hashMap.node) { _, _ -> true }
            }
            is PersistentOrderedSetBuilder<*> -> {
                // A builder holding the same elements also compares equal, checked against its
                // live map node.
                hashMap.node.equalsWith(other.hashMap.node) { _, _ -> true }
            }
            else -> super<AbstractSet>.equals(other)
        }
    }

    internal companion object {
        /**
         * EndOfChain for both head and tail marks an empty chain, and the Nothing element type
         * lets this one instance serve any E.
         */
        internal val EMPTY = PersistentOrderedSet<Nothing>(EndOfChain, EndOfChain, PersistentHashMap.emptyOf())
    }
}
