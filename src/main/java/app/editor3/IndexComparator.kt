package app.editor3

import java.util.ArrayList
import java.util.Comparator

class IndexComparator(val by: Int) : Comparator<ArrayList<*>> {
    private val salt = (0..1073741823).random()

    override fun compare(o1: ArrayList<*>, o2: ArrayList<*>): Int {
        return when(by) {
            // by first element
            0 -> {
                // Both lists must be non-empty with an Int first element; first() throws on an
                // empty list.
                var leading1 = o1.first() as Int
                var leading2 = o2.first() as Int
                compareValues(leading1, leading2)
            }

            // random order
            else -> {
                // Each list gets a key from its identity and a per-comparator value drawn once in
                // 0..2^30−1, so the same pair always compares the same way.
                val d = System.identityHashCode(o1) xor salt
                val e = System.identityHashCode(o2) xor salt
                compareValues(d, e)
            }
        }
    }
}
