/*
 * Supplies one Comparator whose behaviour is fixed by kind, and each branch breaks ties with a
 * further key. The source field is cast differently per kind: a toggle group, a key function, a
 * base comparator or another OrderComparator. A mismatched source or element type therefore throws
 * ClassCastException on the first compare.
 */
package app.ui.order

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import types.Item
import ranking.RankedEntry
import sorting.Sortable

// kind 0 orders toggle-group buttons, 1 orders items by the text of a key function,
// 2 chains a base comparator with the entries' sort keys, any other kind chains
// another OrderComparator with the entries' positions.
class OrderComparator(
    val source: Any?,
    val kind: Int,
) : Comparator<Any?> {

    constructor(comparator: Comparator<*>) : this(comparator, 2)

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                val button1 = o1 as MaterialButton
                val button2 = o2 as MaterialButton
                // Buttons are compared by N first. On a tie, isPressed decides with false before
                // true (false.compareTo(true) is -1), and after that the child index within source
                // decides.
                var result = button1.N.compareTo(button2.N)
                if (result == 0) {
                    result = button1.isPressed.compareTo(button2.isPressed)
                    if (result == 0) {
                        result = (source as MaterialButtonToggleGroup).indexOfChild(button1).compareTo((source as MaterialButtonToggleGroup).indexOfChild(button2))
                    }
                }
                return result
            }

            1 -> {
                // Both key results go through toString, so the comparison is lexicographic: keys
                // 10 and 9 give "10" before "9".
                val a = (source as (Any?) -> Any?).invoke(o1 as Item).toString()
                val b = (o2 as Item).let { (source as (Any?) -> Any?).invoke(it) }.toString()
                return compareValues(a, b)
            }

            2 -> {
                var value = (source as Comparator<Any?>).compare(o1, o2)
                if (value == 0) {
                    value = Sortable.comparator.compare((o1 as RankedEntry).sortKey, (o2 as RankedEntry).sortKey)
                }
                return value
            }

            else -> {
                val result = (source as OrderComparator).compare(o1, o2)
                return if (result == 0) {
                    compareValues((o1 as RankedEntry).position, (o2 as RankedEntry).position)
                } else {
                    result
                }
            }
        }
    }
}
