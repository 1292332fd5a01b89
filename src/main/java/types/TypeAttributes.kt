/*
 * Builds an attribute container from a list. Each attribute is keyed by the id that idRegistry
 * gives its class and is stored in A through three cases chosen by A.b().
 */
package types

import app.widget.support.IdRegistry
import org.jetbrains.kotlin.util.AttributeArrayOwner
import org.jetbrains.kotlin.util.OneElementArrayMap

public class TypeAttributes(
    attributes: List<TypeAttribute>,
) : AttributeArrayOwner() {

    init {
        A = Md.k_2.A
        attributes.forEach {
            val type = idRegistry.getId(it::class.a()!!)
            when (A.b()) {
                // In case 0, A becomes a one-element map holding only this attribute.
                0 -> A = OneElementArrayMap(type, it)
                1 -> {
                    val single = A as OneElementArrayMap<TypeAttribute>
                    val index = single.B
                    // When the id repeats, the later attribute replaces the earlier one, so among
                    // duplicates the last one in the list wins.
                    if (index == type) {
                        A = OneElementArrayMap(type, it)
                    } else {
                        // 已有一个元素且编号不同：换成可容纳多个元素的数组
                        val map = Md.c_2<TypeAttribute>()
                        // The array starts with 20 slots and B at 0; then the existing entry goes
                        // in first, followed by the current one.
                        map.A = arrayOfNulls(20)
                        map.B = 0
                        A = map
                        map.c(index, single.A)
                        A.c(type, it)
                    }
                }
                else -> A.c(type, it)
            }
        }
    }

    public companion object {
        /**
         * EMPTY is created before idRegistry is initialized. This works only because its list is
         * empty, so the loop never reads the registry.
         */
        public val EMPTY = TypeAttributes(listOf())

        public val idRegistry = IdRegistry<TypeAttribute>(3)
    }
}
