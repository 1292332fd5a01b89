package app.editor3

import java.util.ArrayList
import java.util.Comparator

class IndexComparator(val by: Int) : Comparator<ArrayList<*>> {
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
                // Every call draws two new values in 0..2^30−1, so the same pair can compare
                // differently.
                val d = (0..1073741823).random()
                val e = (0..1073741823).random()
                compareValues(d, e)
            }
        }
    }
}
